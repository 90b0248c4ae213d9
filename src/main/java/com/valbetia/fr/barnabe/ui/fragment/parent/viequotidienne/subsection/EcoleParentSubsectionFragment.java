/*
 * Builds a subsection page with a header and content drawable plus five tappable regions, each
 * opening a pop-in image. Every pop-in builder takes three resources: the region that opens it,
 * the drawable it shows, and a separate region that closes it. The builders are collected in order
 * and stored in the arguments under clickable_areas.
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

public class EcoleParentSubsectionFragment extends ParentSubsectionFragment {

	public static final String TITLE = "L'ÉCOLE";

	public static EcoleParentSubsectionFragment newInstance() {
		EcoleParentSubsectionFragment f = new EcoleParentSubsectionFragment();

		Bundle args = new Bundle();
		args.putInt("resHeader", R.drawable.header_ecole);
		args.putInt("resContent", R.drawable.content_ecole);

		// Capacity 5 matches the five pop-ins added below.
		List<ClickableArea.Builder> clickableAreas = new ArrayList<ClickableArea.Builder>(5);

		// Within one builder, all three resource names share the same suffix, cours here. Keeping
		// those suffixes matched keeps each region, image and close target together.
		ClickableAreaToPopIn.Builder cours = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_ecole_cours)
		.setPopInDrawable(R.drawable.popin_ecole_cours)
		.setCloseArea(R.array.viequotidienne_ecole_cours_close);
		clickableAreas.add(cours);

		ClickableAreaToPopIn.Builder cantine = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_ecole_cantine)
		.setPopInDrawable(R.drawable.popin_ecole_cantine)
		.setCloseArea(R.array.viequotidienne_ecole_cantine_close);
		clickableAreas.add(cantine);

		ClickableAreaToPopIn.Builder eps = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_ecole_eps)
		.setPopInDrawable(R.drawable.popin_ecole_eps)
		.setCloseArea(R.array.viequotidienne_ecole_eps_close);
		clickableAreas.add(eps);

		ClickableAreaToPopIn.Builder sorties = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_ecole_sorties)
		.setPopInDrawable(R.drawable.popin_ecole_sorties)
		.setCloseArea(R.array.viequotidienne_ecole_sorties_close);
		clickableAreas.add(sorties);

		// The last pop-in follows the same three-resource pattern; a new pop-in is added the same
		// way, with its own open array, drawable and close array.
		ClickableAreaToPopIn.Builder pai = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_ecole_pai)
		.setPopInDrawable(R.drawable.popin_ecole_pai)
		.setCloseArea(R.array.viequotidienne_ecole_pai_close);
		clickableAreas.add(pai);

		// The cast succeeds because ArrayList implements Serializable; the builders inside must be
		// serializable too when the Bundle is saved.
		args.putSerializable("clickable_areas", (Serializable) clickableAreas);

		// Arguments have to be attached before the fragment is added, because
		// Fragment.setArguments throws once the fragment's state has been saved.
		f.setArguments(args);
		return f;
	}
}
