package com.valbetia.fr.barnabe.ui.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * Detects a horizontal swipe made while a second finger is down. It measures the first finger's x
 * from the second finger's down event to its up event.
 */
public class SwipeGestureDetector {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    private int side;
    public int getSide() { return side; }

    private static final int NONE = 0;
    private static final int SWIPE = 1;

    /**
     * The threshold is in dp and is converted once to pixels in the constructor.
     */
    private static final float THRESHOLD =100;

    private int minThreshold;

    private int mode = NONE;

    private OnSwipeGestureListener mListener;

    public interface OnSwipeGestureListener {
        /**
         * Called when the screen is swiped either left or right.
         * @param sgd the detector, whose side gives the direction
         */
        void OnSwipe(SwipeGestureDetector sgd);
    }


    public SwipeGestureDetector(Context ctx, OnSwipeGestureListener listener) {
        mListener = listener;
        minThreshold=dp2px(ctx,THRESHOLD);
    }

    private float startX;
    private float stopX;

    /**
     * Attach this code to onTouch event handler
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        // ACTION_MASK strips the pointer index bits so that pointer down and up events match these
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = SWIPE;
                // Index 0 is the first finger, so this records that finger's position and not the
                // new one's. Until it moves, it ends where it started.
                startX = event.getX(0);
                stopX = startX;
                break;
            case MotionEvent.ACTION_MOVE:
                if ( mode == SWIPE ) {
                   stopX = event.getX(0);
                }

                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                float distance = Math.abs(startX - stopX);
                // The move must be strictly longer than 100 dp. For example, at density 2.0 the
                // threshold is 200 px.
                if(distance > minThreshold) {
                    // Moving from right to left, where start x is larger, counts as LEFT.
                    if( startX > stopX ) {
                        side = SwipeGestureDetector.LEFT;
                    } else {
                        side = SwipeGestureDetector.RIGHT;
                    }
                    if(mListener != null) mListener.OnSwipe(this);
                }
                mode = NONE;
        }

        // Every event is consumed, including the ones this detector ignores.
        return true; // indicate event was handled
    }

    /**
     * The result is rounded to the nearest pixel. For example, 100 dp at density 1.5 gives 150 px.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
