/*
 * Maps raw touch coordinates into the space in which the area bounds are written.
 */
package com.valbetia.fr.barnabe.ui.util;

public interface CoordinateTransposer {

    float transposeX(float x);

    float transposeY(float y);

}
