/*
 * Keeps one StreamingMediaPlayer in a static field, so every activity sees the same player;
 * MusicActivity interrupts it before storing a replacement or null.
 */
package com.belbelio.edu.easyenglishspeaking.common;

import com.belbelio.edu.easyenglishspeaking.stream.StreamingMediaPlayer;

public class MediaManager {

    private static StreamingMediaPlayer audioStreamer;

    public static StreamingMediaPlayer getAudioStreamer() {
        return audioStreamer;
    }

    public static void setAudioStreamer(StreamingMediaPlayer audioStreamer) {
        try {
            MediaManager.audioStreamer = audioStreamer;
        }catch (Exception e){}
    }
}
