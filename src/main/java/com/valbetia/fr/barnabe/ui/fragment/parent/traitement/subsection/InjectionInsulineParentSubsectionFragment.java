/*
 * Configures the insulin-injection subsection, whose tappable regions lead to three kinds of
 * target. One region opens a pop-in image with a close region, one opens a web URL, and three play
 * bundled videos. newInstance gathers the matching builders into one list and stores it, with the
 * header and content image ids, in the fragment's arguments.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection;

import android.os.Bundle;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToPopIn;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToUrl;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToVideo;

import java.util.ArrayList;

/**
 * Use the {@link InjectionInsulineParentSubsectionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InjectionInsulineParentSubsectionFragment extends ParentSubsectionFragment {

    public static final String TITLE = "L'INJECTION D'INSULINE";

    /**
     * Must stay public with no parameters so Android can recreate the fragment and restore its
     * arguments.
     */
    public InjectionInsulineParentSubsectionFragment() {
    }

    public static InjectionInsulineParentSubsectionFragment newInstance() {
        InjectionInsulineParentSubsectionFragment fragment = new InjectionInsulineParentSubsectionFragment();
        Bundle args = new Bundle();

        args.putInt("resHeader", R.drawable.header_parent_injection);
        args.putInt("resContent", R.drawable.content_parent_injection);

        // The initial capacity is 4, but five entries are added. When the fifth is added,
        // ArrayList grows its backing array, so nothing is lost.
        ArrayList clickableAreas = new ArrayList<>(4);
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_injection_garbage)
                        .setPopInDrawable(R.drawable.popin_injection_boites)
                        .setCloseArea(R.array.traitement_injection_garbage_close)
        );
        // This URL entry sends the tap to the given web address instead of an in-app image or
        // video. It sets no close area.
        clickableAreas.add(new ClickableAreaToUrl.Builder()
                        .setAreaResource(R.array.traitement_injection_link)
                        .setUrl("http://www.ajd-diabete.fr/le-diabete/tout-savoir-sur-le-diabete/la-pompe-a-insuline")
        );
        // The remaining three entries are videos, each pairing a tap area with one raw resource:
        // pens, syringes and pump, in that order.
        clickableAreas.add(new ClickableAreaToVideo.Builder()
                        .setAreaResource(R.array.traitement_injection_stylo)
                        .setVideoResource(R.raw.les_stylos_injecteurs)
        );
        clickableAreas.add(new ClickableAreaToVideo.Builder()
                        .setAreaResource(R.array.traitement_injection_seringue)
                        .setVideoResource(R.raw.les_seringues)
        );
        clickableAreas.add(new ClickableAreaToVideo.Builder()
                        .setAreaResource(R.array.traitement_injection_pump)
                        .setVideoResource(R.raw.pompe_a_insuline)
        );

        // The same key string as in the other subsections, so all of them are read the same way.
        args.putSerializable("clickable_areas", clickableAreas);

        fragment.setArguments(args);
        return fragment;
    }

}
