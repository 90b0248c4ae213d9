/*
 * Area that carries a video resource id; when it is tapped, the touch delegate starts a video
 * activity with that id as an extra.
 */
package com.valbetia.fr.barnabe.ui.util;

import android.content.res.Resources;

public class ClickableAreaToVideo extends ClickableArea {
    private int videoRes;

    public int getVideoRes() {
        return videoRes;
    }

    public static class Builder extends ClickableArea.Builder<ClickableAreaToVideo> {

        private int videoRes = 0;

        @Override
        public Builder setAreaResource(int areaRes) {
            this.areaRes = areaRes;
            return this;
        }

        public Builder setVideoResource(int videoRes) {
            this.videoRes = videoRes;
            return this;
        }

        @Override
        public ClickableAreaToVideo build(Resources r) {
            // Both ids use 0 to mean unset, which matches the builder's default for videoRes and
            // for the inherited areaRes.
            if (areaRes == 0 || videoRes == 0) {
                throw new IllegalStateException("ClickableAreaToPopIn cannot be built without an area or a video.");
            }
            ClickableAreaToVideo result = super.build(new ClickableAreaToVideo(), r);
            result.videoRes = this.videoRes;
            return result;
        }
    }

}
