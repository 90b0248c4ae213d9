/*
 * Stand-in for ExoPlayer 1's MediaCodecTrackRenderer (not served by the registry): only the
 * exception type its listeners name.
 */
package com.google.android.exoplayer;

public abstract class MediaCodecTrackRenderer {

    public static class DecoderInitializationException extends Exception {
    }
}
