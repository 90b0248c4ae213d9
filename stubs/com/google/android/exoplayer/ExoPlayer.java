/*
 * Stand-in for ExoPlayer 1's player (not served by the registry): it decodes nothing. Its position
 * advances in real time while playWhenReady is true; seekTo moves it, stop and release halt it.
 */
package com.google.android.exoplayer;

public class ExoPlayer {

    public static final class Factory {

        public static ExoPlayer newInstance(int rendererCount) {
            return new ExoPlayer();
        }
    }

    private long positionMs;
    private long playingSinceNanos;
    private boolean playing;
    private boolean released;

    public synchronized void prepare(MediaCodecVideoTrackRenderer... renderers) {
        positionMs = 0;
        for (MediaCodecVideoTrackRenderer renderer : renderers) {
            renderer.onPrepared();
        }
    }

    /** The stand-in renderer draws on no surface: messages are dropped. */
    public void sendMessage(MediaCodecVideoTrackRenderer target, int messageType, Object message) {
    }

    public synchronized void setPlayWhenReady(boolean playWhenReady) {
        positionMs = getCurrentPosition();
        playingSinceNanos = System.nanoTime();
        playing = playWhenReady && !released;
    }

    public synchronized void seekTo(long positionMs) {
        this.positionMs = positionMs;
        playingSinceNanos = System.nanoTime();
    }

    public synchronized long getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        return positionMs + (System.nanoTime() - playingSinceNanos) / 1000000L;
    }

    public synchronized void stop() {
        setPlayWhenReady(false);
    }

    public synchronized void release() {
        stop();
        released = true;
    }
}
