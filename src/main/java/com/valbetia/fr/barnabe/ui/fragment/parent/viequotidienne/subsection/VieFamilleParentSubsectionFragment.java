/*
 * Builds a subsection page with a header, a content drawable and four pop-in regions numbered 1
 * through 4. Each region's builder ties an open region array, a pop-in drawable and a close region
 * array together. The builders are stored in order under clickable_areas.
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

public class VieFamilleParentSubsectionFragment extends ParentSubsectionFragment {

	public static final String TITLE = "LA VIE DE FAMILLE";

	public static VieFamilleParentSubsectionFragment newInstance() {
		VieFamilleParentSubsectionFragment f = new VieFamilleParentSubsectionFragment();

		Bundle args = new Bundle();
		args.putInt("resHeader", R.drawable.header_viefamille);
		args.putInt("resContent", R.drawable.content_viefamille);

		// Capacity 4 matches the four situation builders added below.
		List<ClickableArea.Builder> clickableAreas = new ArrayList<ClickableArea.Builder>(4);

		// Each builder uses one number across its three resources, 1 here. Note that the drawable
		// names drop the underscore before that number while the array names keep it.
		ClickableAreaToPopIn.Builder situation1 = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_viefamille_situation_1)
		.setPopInDrawable(R.drawable.popin_viefamille_situation1)
		.setCloseArea(R.array.viequotidienne_viefamille_situation_1_close);
		clickableAreas.add(situation1);

		ClickableAreaToPopIn.Builder situation2 = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_viefamille_situation_2)
		.setPopInDrawable(R.drawable.popin_viefamille_situation2)
		.setCloseArea(R.array.viequotidienne_viefamille_situation_2_close);
		clickableAreas.add(situation2);

		ClickableAreaToPopIn.Builder situation3 = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_viefamille_situation_3)
		.setPopInDrawable(R.drawable.popin_viefamille_situation3)
		.setCloseArea(R.array.viequotidienne_viefamille_situation_3_close);
		clickableAreas.add(situation3);

		// The fourth and last situation follows the same pattern; adding a fifth means adding one
		// more builder and raising the capacity hint, although the list grows without it.
		ClickableAreaToPopIn.Builder situation4 = new ClickableAreaToPopIn.Builder()
		.setAreaResource(R.array.viequotidienne_viefamille_situation_4)
		.setPopInDrawable(R.drawable.popin_viefamille_situation4)
		.setCloseArea(R.array.viequotidienne_viefamille_situation_4_close);
		clickableAreas.add(situation4);

		// The cast succeeds because ArrayList implements Serializable; the builders must be
		// serializable too when the Bundle is saved.
		args.putSerializable("clickable_areas", (Serializable) clickableAreas);

		// Arguments must be set before the fragment is added, since Fragment.setArguments throws
		// once the fragment's state has been saved.
		f.setArguments(args);
		return f;
	}
}
