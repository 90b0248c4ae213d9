/*
 * Builds a subsection page with a header, a content drawable and a single pop-in. Three link
 * regions sit on top of the pop-in, each tied to a fixed web address, and the builder is stored
 * under clickable_areas.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne.subsection;

import android.os.Bundle;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableArea;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToPopIn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuiviParentSubsectionFragment extends ParentSubsectionFragment {

	public static final String TITLE = "LE SUIVI DU DIABÈTE";

	public static SuiviParentSubsectionFragment newInstance() {
		SuiviParentSubsectionFragment f = new SuiviParentSubsectionFragment();

		Bundle args = new Bundle();
		args.putInt("resHeader", R.drawable.header_suivi);
		args.putInt("resContent", R.drawable.content_suivi);

		List<ClickableArea.Builder> clickableAreas = new ArrayList<ClickableArea.Builder>(2);

		// Each addLink call adds a separate link region, with its own array resource, to this one
		// pop-in. The three calls therefore produce three independent tap targets.
		ClickableAreaToPopIn.Builder references = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_suivi_references)
		.setPopInDrawable(R.drawable.popin_suivi)
		.addLink(R.array.traitement_hyperglycemie_reference_url1, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
		.addLink(R.array.traitement_hyperglycemie_reference_url2, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
		.addLink(R.array.traitement_hyperglycemie_reference_url3, "http://www.ncbi.nlm.nih.gov/pubmed/25182311")
		.setCloseArea(R.array.viequotidienne_voyages_decalagehoraire_close);
		clickableAreas.add(references);

		// The list holds a single builder, so this page has only one tappable region outside the
		// pop-in.
		args.putSerializable("clickable_areas", (Serializable) clickableAreas);

		// Arguments are attached before the fragment is returned to the caller.
		f.setArguments(args);
		return f;

	}
}
