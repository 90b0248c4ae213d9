/*
 * Configures the glucose-measurement subsection with a header image, a content image and two
 * tappable regions. One region plays a bundled analysis video. The other opens a reference pop-in
 * whose three link regions, close region and image are shared with the hyperglycemia and
 * hypoglycemia screens. newInstance puts everything into the arguments Bundle.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection;

import android.os.Bundle;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToPopIn;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToVideo;

import java.util.ArrayList;

/**
 * Use the {@link MesureGlycemieParentSubsectionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MesureGlycemieParentSubsectionFragment extends ParentSubsectionFragment {

    public static final String TITLE = "LA MESURE DE LA GLYCÉMIE";

    public MesureGlycemieParentSubsectionFragment() {
    }

    public static MesureGlycemieParentSubsectionFragment newInstance() {
        MesureGlycemieParentSubsectionFragment fragment = new MesureGlycemieParentSubsectionFragment();
        Bundle args = new Bundle();

        args.putInt("resHeader", R.drawable.header_parent_mesure);
        // Unlike the hyperglycemia and hypoglycemia screens, this one sets no "header" integer.
        args.putInt("resContent", R.drawable.content_parent_mesure);

        // The capacity is 5, but two entries follow; the list holds exactly what is added.
        ArrayList clickableAreas = new ArrayList<>(5);
        // This video entry has no close area because it plays the raw resource rather than showing
        // a pop-in.
        clickableAreas.add(new ClickableAreaToVideo.Builder()
                        .setAreaResource(R.array.traitement_mesure_analyse)
                        .setVideoResource(R.raw.analyse_de_la_glycemie)
        );
        // This reference entry uses the hyperglycemia link arrays and all three links carry the
        // same URL string. Editing those arrays or this URL affects every screen that reuses them.
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_mesure_reference)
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
