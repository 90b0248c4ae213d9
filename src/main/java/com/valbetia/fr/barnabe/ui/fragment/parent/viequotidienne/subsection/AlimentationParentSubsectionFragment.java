/*
 * Describes one subsection page as a header drawable over a content drawable, with no tappable
 * regions; TITLE holds its heading text.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne.subsection;

import android.os.Bundle;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSubsectionFragment;

public class AlimentationParentSubsectionFragment extends ParentSubsectionFragment {

	public static final String TITLE = "L'ALIMENTATION";

	public static AlimentationParentSubsectionFragment newInstance() {
		AlimentationParentSubsectionFragment f = new AlimentationParentSubsectionFragment();

		// Only the header and content keys are set here; unlike the sibling subsections, no
		// clickable_areas entry is stored.
		Bundle args = new Bundle();
		args.putInt("resHeader", R.drawable.header_alimentation);
		args.putInt("resContent", R.drawable.content_alimentation);

		f.setArguments(args);
		return f;
	}
}
