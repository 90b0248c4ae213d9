/*
 * Area whose only data is its bounds; when it is tapped, the touch delegate finishes the hosting
 * activity.
 */
package com.valbetia.fr.barnabe.ui.util;

import android.content.res.Resources;

public class ClickableAreaBack extends ClickableArea {

    public static class Builder extends ClickableArea.Builder<ClickableAreaBack> {
        @Override
        public Builder setAreaResource(int areaRes) {
            this.areaRes = areaRes;
            return this;
        }

        @Override
        public ClickableAreaBack build(Resources r) {
            // A zero resource id means no area was set, so building stops here instead of reading
            // an invalid array.
            if (areaRes == 0) {
                throw new IllegalStateException("ClickableAreaBack cannot be built without an area.");
            }
            return super.build(new ClickableAreaBack(), r);
        }
    }

}
