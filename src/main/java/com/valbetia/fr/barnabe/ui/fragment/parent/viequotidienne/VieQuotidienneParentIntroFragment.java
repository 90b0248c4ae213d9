/*
 * Builds the intro screen for this package: a content drawable plus two tappable regions, one
 * playing a raw video resource and one swapping in VieQuotidienneParentMenuFragment.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentMenuFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableArea;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToFragment.FragmentCreator;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToVideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VieQuotidienneParentIntroFragment extends ParentMenuFragment {

	public static VieQuotidienneParentIntroFragment newInstance() {
		VieQuotidienneParentIntroFragment f = new VieQuotidienneParentIntroFragment();

		Bundle args = new Bundle();
		args.putInt("resContent", R.drawable.content_intro_viequotidienne);

		// The list holds builders rather than finished areas; each builder pairs a region array
		// resource with what a tap on that region does.
		List<ClickableArea.Builder> clickableAreas = new ArrayList<ClickableArea.Builder>();

		ClickableAreaToVideo.Builder video = new ClickableAreaToVideo.Builder()
				.setAreaResource(R.array.intro_viequotidienne_video).setVideoResource(R.raw.intro_viequotidienne);
		clickableAreas.add(video);

		ClickableAreaToFragment.Builder goToMenu = new ClickableAreaToFragment.Builder()
				.setAreaResource(R.array.intro_viequotidienne_menu)
				.setFragmentCreator(new FragmentCreator() {
					@Override
					public Fragment createFragment() {
						return VieQuotidienneParentMenuFragment.newInstance();
					}});
		clickableAreas.add(goToMenu);

		// The cast succeeds at runtime because ArrayList implements Serializable; when the Bundle
		// is serialized, every builder in the list must be serializable as well.
		args.putSerializable("clickable_areas", (Serializable) clickableAreas);

		f.setArguments(args);
		return f;
	}

	/**
	 * Only delegates to the parent; removing this override leaves behavior unchanged.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
