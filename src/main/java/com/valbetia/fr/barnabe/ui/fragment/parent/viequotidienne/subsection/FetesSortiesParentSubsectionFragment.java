/*
 * Builds a subsection page with a header and content drawable plus five tappable regions, each
 * opening its own pop-in image. Each builder ties an open region array, a pop-in drawable and a
 * close region array together, and the builders are stored in the arguments under clickable_areas.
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

public class FetesSortiesParentSubsectionFragment extends ParentSubsectionFragment {

	public static final String TITLE = "LES FÊTES ET LES SORTIES";
	
	public static FetesSortiesParentSubsectionFragment newInstance() {
		FetesSortiesParentSubsectionFragment f = new FetesSortiesParentSubsectionFragment();

		Bundle args = new Bundle();
		args.putInt("resHeader", R.drawable.header_fetessorties);
		args.putInt("resContent", R.drawable.content_fetessorties);

		// Capacity 5 matches the five builders added below.
		List<ClickableArea.Builder> clickableAreas = new ArrayList<ClickableArea.Builder>(5);

		// Here the variable is named fete, but the resources carry the sortie suffix; the
		// resources, not the variable name, decide what is shown.
		ClickableAreaToPopIn.Builder fete = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_fetes_sortie)
		.setPopInDrawable(R.drawable.popin_fetes_sortie)
		.setCloseArea(R.array.viequotidienne_fetes_sortie_close);
		clickableAreas.add(fete);

		ClickableAreaToPopIn.Builder anniversaire = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_fetes_anniversaire)
		.setPopInDrawable(R.drawable.popin_fetes_anniversaire)
		.setCloseArea(R.array.viequotidienne_fetes_anniversaire_close);
		clickableAreas.add(anniversaire);

		ClickableAreaToPopIn.Builder aperitif = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_fetes_aperitif)
		.setPopInDrawable(R.drawable.popin_fetes_aperitif)
		.setCloseArea(R.array.viequotidienne_fetes_aperitif_close);
		clickableAreas.add(aperitif);

		// Each remaining builder keeps the same suffix across its open array, drawable and close
		// array, repasfete here.
		ClickableAreaToPopIn.Builder repasfete = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_fetes_repasfete)
		.setPopInDrawable(R.drawable.popin_fetes_repasfete)
		.setCloseArea(R.array.viequotidienne_fetes_repasfete_close);
		clickableAreas.add(repasfete);

		// The last of the five pop-ins; none of the builders on this page adds a link region.
		ClickableAreaToPopIn.Builder fastfood = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_fetes_fastfood)
		.setPopInDrawable(R.drawable.popin_fetes_fastfood)
		.setCloseArea(R.array.viequotidienne_fetes_fastfood_close);
		clickableAreas.add(fastfood);

		// The list is stored as-is, so the region order in the Bundle matches the order of the add
		// calls above.
		args.putSerializable("clickable_areas", (Serializable) clickableAreas);

		// Arguments are set before the fragment is returned, which means they are already attached
		// before any caller adds it.
		f.setArguments(args);
		return f;

	}
}
