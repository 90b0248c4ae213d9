package com.valbetia.fr.barnabe.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image resources at a power-of-two sampling that still covers the size asked for.
 */
public class BitmapDecoder {

    /**
     * reqWidth 0 (a view not laid out yet) decodes at full size; a null reqHeight bounds the
     * sampling by the width alone.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth,
                                                         Integer reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = 1;
        if (reqWidth > 0) {
            while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                    && (reqHeight == null || options.outHeight / (options.inSampleSize * 2) >= reqHeight)) {
                options.inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
