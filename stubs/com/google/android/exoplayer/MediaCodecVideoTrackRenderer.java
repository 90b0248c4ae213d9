/*
 * Stand-in for ExoPlayer 1's video renderer (not served by the registry): it decodes nothing and
 * draws on no surface. Once the player is prepared it reports a frame size of 16:9 to its listener
 * on the listener's handler.
 */
package com.google.android.exoplayer;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer.extractor.ExtractorSampleSource;

public class MediaCodecVideoTrackRenderer extends MediaCodecTrackRenderer {

    public static final int MSG_SET_SURFACE = 1;

    private static final int FRAME_WIDTH = 1280;
    private static final int FRAME_HEIGHT = 720;

    public interface EventListener {
        void onDroppedFrames(int count, long elapsed);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                float pixelWidthHeightRatio);

        void onDrawnToSurface(Surface surface);

        void onDecoderInitializationError(DecoderInitializationException e);

        void onCryptoError(MediaCodec.CryptoException e);

        void onDecoderInitialized(String decoderName, long elapsedRealtimeMs,
                                  long initializationDurationMs);
    }

    private final Handler eventHandler;
    private final EventListener eventListener;

    /**
     * Only the handler and listener are kept, while the real renderer reads the source and applies
     * the scaling mode.
     */
    public MediaCodecVideoTrackRenderer(Context context, ExtractorSampleSource source,
                                        int videoScalingMode, long allowedJoiningTimeMs,
                                        Handler eventHandler, EventListener eventListener,
                                        int maxDroppedFrameCountToNotify) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    void onPrepared() {
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Fixed 1280x720, no rotation, square pixels, whatever the media; the real
                    // renderer reports decoded sizes.
                    eventListener.onVideoSizeChanged(FRAME_WIDTH, FRAME_HEIGHT, 0, 1f);
                }
            });
        }
    }
}
