/*
 * Configures the hyperglycemia subsection with a header image, a content image and a flagged
 * "header" value. It has one plain pop-in region and two reference regions that open the same
 * linked pop-in. newInstance packs everything into the arguments Bundle. The reference entries add
 * link regions with addLink, so this screen mixes pop-ins that only close with pop-ins that also
 * contain tappable links.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection;

import android.os.Bundle;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToPopIn;

import java.util.ArrayList;

/**
 * Use the {@link HyperglycemieParentSubsectionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HyperglycemieParentSubsectionFragment extends ParentSubsectionFragment {

    public static final String TITLE = "HYPERGLYCÉMIE";

    public HyperglycemieParentSubsectionFragment() {
    }

    public static HyperglycemieParentSubsectionFragment newInstance() {
        HyperglycemieParentSubsectionFragment fragment = new HyperglycemieParentSubsectionFragment();
        Bundle args = new Bundle();

        args.putInt("resHeader", R.drawable.header_parent_hyperglycemie);
        // Stores an extra integer 1 under "header". In this package, only this screen and the
        // hypoglycemia screen set it.
        args.putInt("header", 1);
        args.putInt("resContent", R.drawable.content_parent_hyperglycemie);

        // The capacity is 4, but only three entries are added. ArrayList capacity is just an
        // initial sizing hint and does not limit or pad the list.
        ArrayList clickableAreas = new ArrayList<>(4);
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_hyperglycemie_cetonemie)
                        .setPopInDrawable(R.drawable.popin_hyperglycemie)
                        .setCloseArea(R.array.traitement_hyperglycemie_cetonemie_close)
        );
        // This reference pop-in registers three link regions, each pairing an area array with a
        // URL. All three carry the same URL string. The close array traitement_reference_close is
        // shared with the reference pop-ins of the hypoglycemia and measurement screens.
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_hyperglycemie_reference01)
                        .setPopInDrawable(R.drawable.popin_suivi)
                        .addLink(R.array.traitement_hyperglycemie_reference_url1, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
                        .addLink(R.array.traitement_hyperglycemie_reference_url2, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
                        .addLink(R.array.traitement_hyperglycemie_reference_url3, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
                        .setCloseArea(R.array.traitement_reference_close)
        );
        // This entry matches the previous one in image, links and close region; only the tap area
        // array differs. Both regions therefore open identical content, so any change to the links
        // belongs in both entries.
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_hyperglycemie_reference02)
                        .setPopInDrawable(R.drawable.popin_suivi)
                        .addLink(R.array.traitement_hyperglycemie_reference_url1, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
                        .addLink(R.array.traitement_hyperglycemie_reference_url2, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
                        .addLink(R.array.traitement_hyperglycemie_reference_url3, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
                        .setCloseArea(R.array.traitement_reference_close)
        );

        // The mixed list of builders is stored under the same key that every subsection in this
        // package uses.
        args.putSerializable("clickable_areas", clickableAreas);

        fragment.setArguments(args);
        return fragment;
    }

}
