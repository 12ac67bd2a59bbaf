/*
 * Base activity for lesson audio that routes playback through the single player held by
 * MediaManager. onCreate reads the repeat preference. playMusic stops any current player, then
 * plays a cached local file, streams the URL when online, or shows the offline toast and clears
 * the player. musicHandler is passed to each new player but is never assigned in this class, so it
 * is null unless a subclass sets it first.
 */
package com.belbelio.edu.easyenglishspeaking.parent;

import android.os.Bundle;
import android.os.Handler;

import com.belbelio.edu.easyenglishspeaking.common.MediaManager;
import com.belbelio.edu.easyenglishspeaking.stream.StreamingMediaPlayer;
import com.belbelio.edu.easyenglishspeaking.util.FileUtil;
import com.belbelio.edu.easyenglishspeaking.util.NetworkUtil;
import com.belbelio.edu.easyenglishspeaking.util.PrefUtil;

import java.io.File;

public class MusicActivity extends BaseActivity {

    protected boolean isRepeated;
    protected Handler musicHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once here, so playMusic(String) uses the value from when the activity was created.
        isRepeated = PrefUtil.getRepeatValue(this, "REPEATE");
    }

    public void playMusic(String url) {
        playMusic(url, isRepeated);
    }

    public void playMusic(String url, boolean isRepeat) {
        if (MediaManager.getAudioStreamer() != null) {
            // The previous player, which another activity may have started, is interrupted before
            // it is replaced.
            MediaManager.getAudioStreamer().interrupt();
        }
        try {
            MediaManager.setAudioStreamer(new StreamingMediaPlayer(this, musicHandler));
            File audioFile = FileUtil.mediaFile(this, url);
            if(audioFile.exists()) {
                MediaManager.getAudioStreamer().startMediaPlayer(audioFile);
            }else if(NetworkUtil.isOnline(context)){
                MediaManager.getAudioStreamer().startStreaming(url);
                // The repeat flag is applied only on the streaming path.
                MediaManager.getAudioStreamer().setLoop(isRepeat);
            }else{
                NetworkUtil.toastMessage(context);
                // Clearing the slot leaves getAudioStreamer null, so the next playMusic skips the
                // interrupt.
                MediaManager.setAudioStreamer(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A player that failed to start is released and the slot cleared, as when offline.
            if (MediaManager.getAudioStreamer() != null) {
                MediaManager.getAudioStreamer().interrupt();
                MediaManager.setAudioStreamer(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
