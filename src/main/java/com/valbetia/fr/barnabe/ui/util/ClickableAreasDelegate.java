/*
 * Touch listener that turns a tap on a view into an action chosen by which area contains the
 * touch. setClickableView registers this object as the view's listener. onTouch transposes the
 * coordinates, claims DOWN and, on UP, walks the areas in list order, acting on a match according
 * to its subclass: it replaces a fragment, opens the pop-in or video activity, views a URL or
 * finishes the activity. The view also supplies the context for each of these actions.
 */
package com.valbetia.fr.barnabe.ui.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.activity.PopInActivity;
import com.valbetia.fr.barnabe.ui.activity.PopInVideoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClickableAreasDelegate implements View.OnTouchListener {

    /**
     * onTouch and getActivity dereference this field; setClickableView assigns it before
     * registering the listener.
     */
    private View clickableView;
    private List<ClickableArea> clickableAreas = new ArrayList<>();
    /**
     * Defaults to identity, so areas are matched against the view's pixel coordinates unless
     * another transposer is set.
     */
    private CoordinateTransposer coordinateTransposer = new SimpleCoordinateTransposer();


    public void setClickableView(View clickableView) {
        this.clickableView = clickableView;
        clickableView.setOnTouchListener(this);
    }

    public void setClickableAreas(ClickableArea... areas) {
        // Arrays.asList returns a fixed-size list backed by the given array; its order is kept and
        // decides which overlapping area acts first.
        this.clickableAreas = Arrays.asList(areas);
    }

    public void setClickableAreas(List<ClickableArea> areas) {
        // Null becomes an empty list, so onTouch can iterate without a check.
        this.clickableAreas = areas == null ? new ArrayList<ClickableArea>() : areas;
    }

    public void setCoordinateTransposer(CoordinateTransposer coordinateTransposer) {
        this.coordinateTransposer = coordinateTransposer;
    }

    ArrayList<ClickableArea.Builder> extraUrlPopIn = new ArrayList<>();

    public void setExtraUrlPopIn(ArrayList<ClickableArea.Builder> extraUrls) {
        extraUrlPopIn = extraUrls;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Both coordinates are transposed before the switch, so DOWN, UP and MOVE all see the same
        // coordinate space.
        float x = coordinateTransposer.transposeX(motionEvent.getX());
        float y = coordinateTransposer.transposeY(motionEvent.getY());

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN makes Android deliver the later MOVE and UP events of the same
                // gesture to this listener.
                return true;
            case MotionEvent.ACTION_UP:
                // List order sets priority: the first matching fragment, pop-in, URL or video area
                // returns true and ends the loop.
                for (ClickableArea area : clickableAreas) {
                    if (area.contains(x, y)) {
                        if (area instanceof ClickableAreaToFragment) {
                            AppCompatActivity activity = getActivity();
                            if(activity != null)
                                fragmentTransaction(((ClickableAreaToFragment) area).getFragment());
                            else {
                                Log.e("BARNABÉ","Could not get an instance of a support fragment manager because current context is not an AppCompatActivity.");
                            }
                            return true;
                        } else if (area instanceof ClickableAreaToPopIn) {
                            // The link list travels as serialized builders.
                            Intent intent = new Intent(clickableView.getContext(), PopInActivity.class);
                            intent.putExtra(PopInActivity.EXTRA_POP_IN_DRAWABLE_RES, ((ClickableAreaToPopIn) area).getPopInDrawable());
                            intent.putExtra(PopInActivity.EXTRA_CLOSE_AREA, ((ClickableAreaToPopIn) area).getCloseArea());
                            // getLinkAreas returns an ArrayList of builders, which putExtra stores
                            // as a Serializable extra.
                            intent.putExtra(PopInActivity.EXTRA_URL_AREAS, ((ClickableAreaToPopIn) area).getLinkAreas());
                            clickableView.getContext().startActivity(intent);
                            return true;
                        } else if (area instanceof ClickableAreaToUrl) {
                            // Uri.parse takes the string exactly as stored.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((ClickableAreaToUrl) area).getUrl()));
                            clickableView.getContext().startActivity(intent);
                            return true;
                        } else if (area instanceof ClickableAreaToVideo) {
                            Intent intent = new Intent(clickableView.getContext(), PopInVideoActivity.class);
                            intent.putExtra(PopInVideoActivity.EXTRA_VIDEO_RES, ((ClickableAreaToVideo) area).getVideoRes());
                            clickableView.getContext().startActivity(intent);
                            return true;
                        } else if (area instanceof ClickableAreaBack) {
                            // Finishing does not end the loop, so later areas under the same point
                            // are still checked and may also act.
                            AppCompatActivity activity = getActivity();
                            if(activity != null)
                                activity.finish();
                            continue;
                        }

                        if (area instanceof ClickableAreaToUrl) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((ClickableAreaToUrl) area).getUrl()));
                            clickableView.getContext().startActivity(intent);
                        }
                    }
                }

                // UP is consumed even when no area matched.
                return true;
            case MotionEvent.ACTION_MOVE:
                // MOVE is left unconsumed whether or not the point falls inside an area.
                for (int i = 0; i < clickableAreas.size(); i++) {
                    if (clickableAreas.get(i).contains(x, y))
                        return false;
                }

                return false;
        }
        // Other actions, such as CANCEL, are not consumed.
        return false;
    }
    /**
     * Unwraps at most one ContextWrapper layer, so a context nested deeper than that yields null.
     */
    private AppCompatActivity getActivity() {
        Context c = clickableView.getContext();
        // An activity is itself a ContextWrapper, so only unwrap other wrappers
        if(!(c instanceof AppCompatActivity) && c instanceof ContextWrapper)
            c = ((ContextWrapper)c).getBaseContext();
        if(c instanceof AppCompatActivity)
            return (AppCompatActivity)c;
        else
           return null;
    }

    private void fragmentTransaction(Fragment f) {
        // getActivity is called again here without a null check, which holds only because onTouch
        // calls this method after it has confirmed an activity.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in the main activity's fragment container and adds the change to
        // the back stack, so Back returns to the previous fragment.
        fragmentTransaction.replace(R.id.layout_mainActivity_fragmentContainer, f, "fragment");
        fragmentTransaction.addToBackStack("fragment");
        fragmentTransaction.commit();
    }

}
