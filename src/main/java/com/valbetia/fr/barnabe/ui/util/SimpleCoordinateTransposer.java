/*
 * Identity mapping, so area bounds are taken in the view's own pixel coordinates.
 */
package com.valbetia.fr.barnabe.ui.util;

public class SimpleCoordinateTransposer implements CoordinateTransposer {

    @Override
    public float transposeX(float x) {
        return x;
    }

    @Override
    public float transposeY(float y) {
        return y;
    }

}
