/*
 * Builds a subsection page with a header, a content drawable and five pop-in regions. Each builder
 * ties an open region array, a pop-in drawable and a close region array together. The last pop-in
 * adds a link region bound to a fixed web address, and the builders are stored in order under
 * clickable_areas.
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

public class VoyagesParentSubsectionFragment extends ParentSubsectionFragment {

	public static final String TITLE = "LES VOYAGES";

	public static VoyagesParentSubsectionFragment newInstance() {
		VoyagesParentSubsectionFragment f = new VoyagesParentSubsectionFragment();

		Bundle args = new Bundle();
		args.putInt("resHeader", R.drawable.header_voyages);
		args.putInt("resContent", R.drawable.content_voyages);

		// Capacity 5 matches the five builders added below.
		List<ClickableArea.Builder> clickableAreas = new ArrayList<ClickableArea.Builder>(5);

		// All three resources in this builder share the preparervoyage suffix, which is what keeps
		// the region, image and close target matched.
		ClickableAreaToPopIn.Builder preparation = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_voyages_preparervoyage)
		.setPopInDrawable(R.drawable.popin_voyages_preparervoyage)
		.setCloseArea(R.array.viequotidienne_voyages_preparervoyage_close);
		clickableAreas.add(preparation);

		ClickableAreaToPopIn.Builder etranger = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_voyages_etranger)
		.setPopInDrawable(R.drawable.popin_voyages_etranger)
		.setCloseArea(R.array.viequotidienne_voyages_etranger_close);
		clickableAreas.add(etranger);

		ClickableAreaToPopIn.Builder pendantvoyage = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_voyages_pendantvoyage)
		.setPopInDrawable(R.drawable.popin_voyages_pendantvoyage)
		.setCloseArea(R.array.viequotidienne_voyages_pendantvoyage_close);
		clickableAreas.add(pendantvoyage);

		// The variable is named climatfroid, but the resources carry the payschaudfroid suffix;
		// the resources decide what is shown.
		ClickableAreaToPopIn.Builder climatfroid = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_voyages_payschaudfroid)
		.setPopInDrawable(R.drawable.popin_voyages_payschaudfroid)
		.setCloseArea(R.array.viequotidienne_voyages_payschaudfroid_close);
		clickableAreas.add(climatfroid);

		// Only this pop-in chains addLink after setCloseArea. This adds a region, given by its own
		// array resource, tied to a fixed web address.
		ClickableAreaToPopIn.Builder voyage = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_voyages_decalagehoraire)
		.setPopInDrawable(R.drawable.popin_voyages_decalagehoraire)
		.setCloseArea(R.array.viequotidienne_voyages_decalagehoraire_close)
		.addLink(R.array.viequotidienne_voyages_url_voyages, "http://www.ajd-diabete.fr/le-diabete/vivre-avec-le-diabete/les-voyages/");
		clickableAreas.add(voyage);

		// The list keeps insertion order, so the regions reach the Bundle in the order of the add
		// calls.
		args.putSerializable("clickable_areas", (Serializable) clickableAreas);

		// Arguments are attached here, before the fragment is returned to any caller that might
		// add it.
		f.setArguments(args);
		return f;
	}
}
