// Stand-in for the piano keyboard library (not served): plays a key as a synthesised tone.
package com.gs.pianokeyboardlibrary;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class SoundPlayManager {
    private static final int RATE = 22050;

    public void play(int key) {
        double frequency = 440 * Math.pow(2, (key - 48) / 12.0);
        int samples = RATE / 2;
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short value = (short) (12000 * Math.exp(-4.0 * i / samples) * Math.sin(2 * Math.PI * frequency * i / RATE));
            pcm[2 * i] = (byte) value;
            pcm[2 * i + 1] = (byte) (value >> 8);
        }
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        track.write(pcm, 0, pcm.length);
        track.setNotificationMarkerPosition(samples);
        track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack finished) {
                finished.release();
            }

            @Override
            public void onPeriodicNotification(AudioTrack playing) {
            }
        });
        track.play();
    }
}
