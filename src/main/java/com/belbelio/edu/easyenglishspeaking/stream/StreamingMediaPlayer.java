/*
 * Wraps a single MediaPlayer that is created with the instance. A player accepts a data source
 * only once, so each track needs a new instance, and interrupt releases the player for good. The
 * completion handler receives message 0. While looping is on, MediaPlayer does not report
 * completion, so the handler is not called.
 */
package com.belbelio.edu.easyenglishspeaking.stream;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

/**
 * Plays one track, a stored file or a streamed URL, through MediaPlayer. The handler, when one is
 * given, gets an empty message when the track completes.
 */
public class StreamingMediaPlayer {

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public StreamingMediaPlayer(Context context, final Handler handler) {
        this.context = context;
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Prepares the URL in the background and starts it once prepared.
     */
    public void startStreaming(String url) throws IOException {
        // Must be the first call on this instance. A second setDataSource on the same player
        // throws IllegalStateException.
        mediaPlayer.setDataSource(context, Uri.parse(url));
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Returns at once. Playback begins in onPrepared, so a URL that cannot be reached fails
        // later rather than in this call.
        mediaPlayer.prepareAsync();
    }

    public void startMediaPlayer(File file) throws IOException {
        mediaPlayer.setDataSource(context, Uri.fromFile(file));
        // Prepares synchronously on the caller's thread before starting.
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    public void setLoop(boolean loop) {
        mediaPlayer.setLooping(loop);
    }

    public void interrupt() {
        // After release, any further call on this instance fails.
        mediaPlayer.release();
    }
}
