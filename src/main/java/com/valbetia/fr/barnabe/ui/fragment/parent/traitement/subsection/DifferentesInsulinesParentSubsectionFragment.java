/*
 * Configures the insulin-types subsection with a header image, a content image and four tappable
 * regions. Each region opens its own pop-in image, and each pop-in has a matching close region.
 * newInstance builds the fragment, packs these resource ids and the list of area builders into a
 * Bundle, and attaches it as the fragment's arguments. This is the only way the values reach the
 * screen.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection;

import android.os.Bundle;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToPopIn;

import java.util.ArrayList;

/**
 * Use the {@link DifferentesInsulinesParentSubsectionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DifferentesInsulinesParentSubsectionFragment extends ParentSubsectionFragment {

    /**
     * The constant is not stored in the arguments bundle.
     */
    public static final String TITLE = "LES DIFFÉRENTES INSULINES";

    /**
     * Left empty so the framework can rebuild the fragment. All of its setup travels in the
     * arguments set by newInstance.
     */
    public DifferentesInsulinesParentSubsectionFragment() {
    }

    public static DifferentesInsulinesParentSubsectionFragment newInstance() {
        DifferentesInsulinesParentSubsectionFragment fragment = new DifferentesInsulinesParentSubsectionFragment();
        Bundle args = new Bundle();

        args.putInt("resHeader", R.drawable.header_parent_differentes_insulines);
        args.putInt("resContent", R.drawable.content_parent_differente);

        // The capacity of 4 matches the four entries. Each entry is a pop-in builder holding a tap
        // area, an image and a close area.
        ArrayList clickableAreas = new ArrayList<>(4);
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_insulines_rapide)
                        .setPopInDrawable(R.drawable.popin_differente_01)
                        .setCloseArea(R.array.traitement_insulines_rapide_close)
        );
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_insulines_analogues_rapides)
                        .setPopInDrawable(R.drawable.popin_differente_02)
                        .setCloseArea(R.array.traitement_insulines_analogues_rapides_close)
        );
        // The drawable numbers do not follow list order. The third entry, intermediate insulins,
        // uses popin_differente_04, and the fourth, slow analogues, uses _03. If you reorder
        // entries, move each area array together with its own drawable and close array.
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                .setAreaResource(R.array.traitement_insulines_intermediaires)
                .setPopInDrawable(R.drawable.popin_differente_04)
                .setCloseArea(R.array.traitement_insulines_intermediaires_close)
        );
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_insulines_analogues_lents)
                        .setPopInDrawable(R.drawable.popin_differente_03)
                        .setCloseArea(R.array.traitement_insulines_analogues_lents_close)
        );
        // The whole list goes in under one key with putSerializable. The reading side must use the
        // same key string to find it.
        args.putSerializable("clickable_areas", clickableAreas);

        fragment.setArguments(args);
        return fragment;
    }

}
