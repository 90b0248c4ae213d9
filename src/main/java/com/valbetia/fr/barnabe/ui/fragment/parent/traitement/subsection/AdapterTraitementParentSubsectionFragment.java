/*
 * Sets up a treatment subsection screen with a header image, a content image and three tappable
 * regions. Each region opens its own pop-in image, and each pop-in has a separate region that
 * closes it. newInstance puts all of these resource ids into one Bundle and attaches it with
 * setArguments, so the screen gets its configuration only through its arguments.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection;

import android.os.Bundle;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToPopIn;

import java.util.ArrayList;

/**
 * Use the {@link AdapterTraitementParentSubsectionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AdapterTraitementParentSubsectionFragment extends ParentSubsectionFragment {

    /**
     * The public title text is not put into the arguments, and newInstance never reads it.
     */
    public static final String TITLE = "ADAPTER LE TRAITEMENT";

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * empty. Configuration comes from the arguments, which the framework restores along with the
     * fragment.
     */
    public AdapterTraitementParentSubsectionFragment() {
    }

    public static AdapterTraitementParentSubsectionFragment newInstance() {
        AdapterTraitementParentSubsectionFragment fragment = new AdapterTraitementParentSubsectionFragment();
        Bundle args = new Bundle();

        args.putInt("resHeader", R.drawable.header_parent_adapter);
        args.putInt("resContent", R.drawable.content_parent_adapter);

        // The initial capacity of 3 matches the three entries added below.
        ArrayList clickableAreas = new ArrayList<>(3);
        // Each entry is a pop-in builder holding three things: the array for the tap area, the
        // image shown on tap, and the array for the region that closes that image.
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_adapter_objectifs)
                        .setPopInDrawable(R.drawable.popin_adapter_objectifs)
                        .setCloseArea(R.array.traitement_adapter_objectifs_close)
        );
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_adapter_doses)
                        .setPopInDrawable(R.drawable.popin_adapter_adapter)
                        .setCloseArea(R.array.traitement_adapter_doses_close)
        );
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_adapter_corriger)
                        .setPopInDrawable(R.drawable.popin_adapter_corriger)
                        .setCloseArea(R.array.traitement_adapter_corriger_close)
        );

        // The key strings here must match the ones the reading side looks up, or the value is not
        // found.
        args.putSerializable("clickable_areas", clickableAreas);

        fragment.setArguments(args);
        return fragment;
    }

}
