/*
 * A parents' screen shows the drawable named by its "resContent" argument. It makes that image the
 * view that receives the clickable areas' touches. After the view exists, it gives the base
 * class's delegate a transposer that turns touch pixels into fractions of the image's current
 * size. Those fractions are the units of the area arrays.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.base.ClickableAreasFragment;
import com.valbetia.fr.barnabe.ui.util.CoordinateTransposer;

/**
 * A parents' screen: the image of the "resContent" argument, with the "clickable_areas" on it.
 * The areas are in fractions of the shown image, as in PopInActivity.
 */
public abstract class ParentMenuFragment extends ClickableAreasFragment {

    /**
     * Kept so the transposer can read the image's size at the moment of each touch.
     */
    private ImageView contentImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent_page, container, false);
        contentImage = view.findViewById(R.id.image_parent_content);
        // A missing "resContent" reads as 0, which is not a valid drawable. Subclass factories
        // such as ParentHomeFragment's set it.
        contentImage.setImageResource(getArguments().getInt("resContent"));
        return view;
    }

    @Override
    protected int getClickableViewId() {
        // Names the view whose touches are checked against the areas.
        return R.id.image_parent_content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The transposer is set after super.onViewCreated, on the delegate held by the base class.
        super.onViewCreated(view, savedInstanceState);
        clickableAreasDelegate.setCoordinateTransposer(new CoordinateTransposer() {
            @Override
            public float transposeX(float x) {
                // Example: a touch at x = 300 on an image 600 px wide gives 0.5. The width is read
                // at each call, so it follows any new layout of the image.
                return x / contentImage.getWidth();
            }

            @Override
            public float transposeY(float y) {
                return y / contentImage.getHeight();
            }
        });
    }
}
