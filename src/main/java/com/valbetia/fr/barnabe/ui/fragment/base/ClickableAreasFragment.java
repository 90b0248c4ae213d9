/*
 * Base fragment that turns a stored list of ClickableArea builders into ClickableArea objects and
 * hands them, with one view, to a ClickableAreasDelegate. onCreate builds the areas from the saved
 * state, or from the arguments when there is none. onViewCreated then passes the view chosen by
 * the subclass. onSaveInstanceState carries the arguments' list forward so a recreated fragment
 * finds it again.
 */
package com.valbetia.fr.barnabe.ui.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valbetia.fr.barnabe.ui.util.ClickableArea;
import com.valbetia.fr.barnabe.ui.util.ClickableAreasDelegate;

import java.util.ArrayList;
import java.util.List;

public abstract class ClickableAreasFragment extends Fragment {

    public static final String ARG_CLICKABLE_AREAS = "clickable_areas";

    protected ClickableAreasDelegate clickableAreasDelegate;

    public ClickableAreasFragment() {
        clickableAreasDelegate = new ClickableAreasDelegate();
    }

    /**
     * Id of the view that onViewCreated looks up under this fragment's view and hands to the
     * delegate.
     */
    protected abstract int getClickableViewId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getArguments();
        }
        if ( bundle != null ) {
            // The stored value must be an ArrayList of builders or this cast throws; a missing key
            // gives null, which leads to an empty list below.
            List<ClickableArea.Builder> builders = (ArrayList<ClickableArea.Builder>) bundle.getSerializable(ARG_CLICKABLE_AREAS);
            List<ClickableArea> clickableAreas = new ArrayList<>();
            if ( builders != null ) {
                for (ClickableArea.Builder builder : builders) {
                    clickableAreas.add(builder.build(getResources()));
                }
            }
            // Any bundle, even one without the key, replaces the delegate's areas; with neither
            // bundle the delegate is left untouched.
            clickableAreasDelegate.setClickableAreas(clickableAreas);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads the areas from the saved state once there is one.
        outState.putSerializable(ARG_CLICKABLE_AREAS, getArguments().getSerializable(ARG_CLICKABLE_AREAS));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clickableAreasDelegate.setClickableView(view.findViewById(getClickableViewId()));
    }

}
