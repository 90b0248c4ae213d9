/*
 * Builds a subsection page with a header, a content drawable and three pop-in regions. The third
 * pop-in also carries a link region that is tied to a fixed web address. Each builder pairs the
 * region that opens it with its drawable and its close region, and the list is stored under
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

public class SportParentSubsectionFragment extends ParentSubsectionFragment {

	public static final String TITLE = "LE SPORT";

	public static SportParentSubsectionFragment newInstance() {
		SportParentSubsectionFragment f = new SportParentSubsectionFragment();

		Bundle args = new Bundle();
		args.putInt("resHeader", R.drawable.header_sport);
		args.putInt("resContent", R.drawable.content_sport);

		// Capacity 3 matches the three builders added below.
		List<ClickableArea.Builder> clickableAreas = new ArrayList<ClickableArea.Builder>(3);

		// The variable name differs from the resource suffix, activitephysique; the resources
		// decide what opens.
		ClickableAreaToPopIn.Builder motivation = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_sport_activitephysique)
		.setPopInDrawable(R.drawable.popin_sport_activitephysique)
		.setCloseArea(R.array.viequotidienne_sport_activitephysique_close);
		clickableAreas.add(motivation);

		ClickableAreaToPopIn.Builder varie_glycemie = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_sport_varieglycemie)
		.setPopInDrawable(R.drawable.popin_sport_varieglycemie)
		.setCloseArea(R.array.viequotidienne_sport_varieglycemie_close);
		clickableAreas.add(varie_glycemie);

		// Besides the open, drawable and close resources, addLink adds one more region, given by
		// its own array resource, that is bound to a fixed web address. The setters chain because
		// each one returns the builder.
		ClickableAreaToPopIn.Builder ajuste_glycemie = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_sport_ajusterglycemie)
		.setPopInDrawable(R.drawable.popin_sport_ajusterglycemie)
		.setCloseArea(R.array.viequotidienne_sport_ajusterglycemie_close)
		.addLink(R.array.viequotidienne_sport_url_sport, "http://www.ajd-diabete.fr/le-diabete/vivre-avec-le-diabete/le-sport/#Sport_et_glycmie");
		clickableAreas.add(ajuste_glycemie);

		// The cast succeeds because ArrayList implements Serializable.
		args.putSerializable("clickable_areas", (Serializable) clickableAreas);

		f.setArguments(args);
		return f;
	}
}
