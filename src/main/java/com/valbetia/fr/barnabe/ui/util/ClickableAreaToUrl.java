/*
 * Area that carries a URL string; the touch delegate opens it with an ACTION_VIEW intent.
 */
package com.valbetia.fr.barnabe.ui.util;

import android.content.res.Resources;
import android.text.TextUtils;

public class ClickableAreaToUrl extends ClickableArea {

    private String url;

    public String getUrl() {
        return url;
    }

    public static class Builder extends ClickableArea.Builder<ClickableAreaToUrl> {

        private String url;

        @Override
        public Builder setAreaResource(int areaRes) {
            this.areaRes = areaRes;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public ClickableAreaToUrl build(Resources r) {
            // TextUtils.isEmpty counts both null and zero-length text as missing, so an unset url
            // is rejected.
            if (areaRes == 0 || TextUtils.isEmpty(url)) {
                throw new IllegalStateException("ClickableAreaBack cannot be built without an area or an url.");
            }
            // The url is copied onto the new area before the shared step loads the bounds; the two
            // steps touch different fields.
            ClickableAreaToUrl result = new ClickableAreaToUrl();
            result.url = this.url;
            return super.build(result, r);
        }
    }

}
