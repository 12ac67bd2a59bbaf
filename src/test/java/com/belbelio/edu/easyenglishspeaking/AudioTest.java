/*
 * Drives lesson playback through list taps with Robolectric's media player shadow. The tests check
 * that a stored file is used before streaming, that the repeat setting turns into looping, and
 * that a new tap ends the previous player. They also check that being offline with no file, or
 * having a file that fails to load, leaves no streamer. The current player is read by reflection
 * from MediaManager's streamer.
 */
package com.belbelio.edu.easyenglishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.belbelio.edu.easyenglishspeaking.common.MediaManager;
import com.belbelio.edu.easyenglishspeaking.stream.StreamingMediaPlayer;
import com.belbelio.edu.easyenglishspeaking.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    /**
     * Runs before each test, so every data source counts as a one-second track.
     */
    @Before
    public void everySourceIsPlayable() {
        // The phone's part: any file or URL holds a one-second track.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void aStoredFilePlaysBeforeStreaming() throws Exception {
        LessonActivity activity = LessonTest.open(1).get();
        // The file is named after lesson 0's audio and placed in external files; the test expects
        // it to be played instead of a URL.
        File file = new File(activity.getExternalFilesDir(null), "greetings.mp3");
        file.createNewFile();
        tapLesson(activity, 0);
        assertEquals(Uri.fromFile(file), shadowOf(player()).getSourceUri());
        assertEquals(State.STARTED, shadowOf(player()).getState());
    }

    @Test
    public void repeatToggleSetsLoopingAndANewLessonStopsThePlayingOne() throws Exception {
        LessonActivity activity = LessonTest.open(1).get();
        activity.findViewById(R.id.repeatButton).performClick();
        assertTrue(PrefUtil.getRepeatValue(activity, "REPEATE"));
        // getCreatedFromResId tells which drawable the repeat button was last given.
        assertEquals(R.drawable.repeat_on, shadowOf(activity.findViewById(R.id.repeatButton).getBackground()).getCreatedFromResId());
        tapLesson(activity, 1);
        MediaPlayer first = player();
        // Lesson 1 has no stored file, so its audio URL is streamed.
        assertEquals("https://audio.example.com/lessons/introducing.mp3", shadowOf(first).getSourceUri().toString());
        assertEquals(State.STARTED, shadowOf(first).getState());
        // Looping is on because repeat was switched on before the tap.
        assertTrue(first.isLooping());

        activity.findViewById(R.id.repeatButton).performClick();
        assertFalse(PrefUtil.getRepeatValue(activity, "REPEATE"));
        tapLesson(activity, 2);
        // END is the shadow's state after release, so tapping lesson 2 must have interrupted the
        // first player.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(State.STARTED, shadowOf(player()).getState());
        assertFalse(player().isLooping());
    }

    @Test
    public void offlineWithoutAFileOrWithACorruptFileHoldsNoPlayer() throws Exception {
        LessonActivity activity = LessonTest.open(1).get();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Lesson 3 has no stored file and there is no network, so the no-connection toast is
        // expected and no streamer is kept.
        tapLesson(activity, 3);
        assertEquals(activity.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertNull(MediaManager.getAudioStreamer());

        File corrupt = new File(activity.getExternalFilesDir(null), "ordering.mp3");
        corrupt.createNewFile();
        // Makes loading this file throw IOException, so the tap on lesson 4 also leaves no
        // streamer.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, Uri.fromFile(corrupt)), new IOException("corrupt"));
        tapLesson(activity, 4);
        assertNull(MediaManager.getAudioStreamer());
    }

    private static void tapLesson(LessonActivity activity, int position) {
        shadowOf((ListView) activity.findViewById(R.id.listView)).performItemClick(position);
        // Idling runs any playback work posted to the main looper before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depends on StreamingMediaPlayer's private field being named mediaPlayer; renaming it breaks
     * these tests.
     */
    private static MediaPlayer player() throws Exception {
        Field field = StreamingMediaPlayer.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(MediaManager.getAudioStreamer());
    }
}
