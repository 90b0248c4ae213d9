/*
 * Configures the hypoglycemia subsection with a header image, a content image and the "header"
 * value of 1. It has two tappable regions: one plays a bundled video and the other opens a
 * reference pop-in with three link regions. newInstance packs these into the arguments Bundle, so
 * the list can hold video and pop-in builders side by side.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection;

import android.os.Bundle;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToPopIn;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToVideo;

import java.util.ArrayList;

/**
 * Use the {@link HypoglycemieParentSubsectionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HypoglycemieParentSubsectionFragment extends ParentSubsectionFragment {

    public static final String TITLE = "HYPOGLYCÉMIE";

    public HypoglycemieParentSubsectionFragment() {
    }

    public static HypoglycemieParentSubsectionFragment newInstance() {
        HypoglycemieParentSubsectionFragment fragment = new HypoglycemieParentSubsectionFragment();
        Bundle args = new Bundle();

        args.putInt("resHeader", R.drawable.header_parent_hypoglycemie);
        // The same "header" integer as on the hyperglycemia screen.
        args.putInt("header", 1);
        args.putInt("resContent", R.drawable.content_parent_hypoglycemie);

        // The capacity is 5, but only two entries follow; the capacity does not affect the list's
        // size.
        ArrayList clickableAreas = new ArrayList<>(5);
        // For this video entry, tapping the area plays the raw glucagon-injection resource. Unlike
        // the pop-ins, it sets no close area.
        clickableAreas.add(new ClickableAreaToVideo.Builder()
                        .setAreaResource(R.array.traitement_hypoglycemie_video)
                        .setVideoResource(R.raw.injection_de_glucagon)
        );
        // This reference pop-in reuses the hyperglycemia link area arrays and the shared reference
        // close array. Changing those arrays moves the link and close regions on all three screens
        // that use them.
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_hypoglycemie_reference)
                        .setPopInDrawable(R.drawable.popin_suivi)
                        .addLink(R.array.traitement_hyperglycemie_reference_url1, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
                        .addLink(R.array.traitement_hyperglycemie_reference_url2, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
                        .addLink(R.array.traitement_hyperglycemie_reference_url3, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
                        .setCloseArea(R.array.traitement_reference_close)
        );

        args.putSerializable("clickable_areas", clickableAreas);

        fragment.setArguments(args);
        return fragment;
    }

}
