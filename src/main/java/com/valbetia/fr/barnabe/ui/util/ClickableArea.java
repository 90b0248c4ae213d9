/*
 * Rectangular hit zones whose bounds come from a four-entry typed array resource. Each subclass
 * has a typed Builder that checks its own settings and then calls the shared build step, which
 * fills left, top, right and bottom.
 */
package com.valbetia.fr.barnabe.ui.util;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;

import java.io.Serializable;

public abstract class ClickableArea implements Serializable {

    float left;
    float top;
    float right;
    float bottom;

    /**
     * Follows RectF rules: the left and top edges count as inside, the right and bottom edges do
     * not, and an area whose right is not greater than its left never matches.
     */
    boolean contains(float x, float y) {
        RectF r = new RectF(left, top, right, bottom);
        return r.contains(x, y);
    }

    public static abstract class Builder<T extends ClickableArea> implements Serializable {

        protected int areaRes = 0;

        public abstract T build(Resources r);

        protected T build(T result, Resources r) {
            // Indices 0 to 3 are read as left, top, right and bottom, and a missing entry becomes
            // 0; the array is recycled in finally, even if a read throws.
            TypedArray areaArray = r.obtainTypedArray(areaRes);
            try {
                result.left = areaArray.getFloat(0, 0);
                result.top = areaArray.getFloat(1, 0);
                result.right = areaArray.getFloat(2, 0);
                result.bottom = areaArray.getFloat(3, 0);
            } finally {
                areaArray.recycle();
            }
            return result;
        }

        public abstract Builder<T> setAreaResource(int areaRes);
    }
}
