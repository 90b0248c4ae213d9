/*
 * Builds the section menu screen: one content drawable and seven tappable regions, each opening
 * VieQuotidienneParentSectionFragment at a different starting page. The nested creator stores a
 * zero-based page index and, on each tap, writes it under initPage in a new section fragment's
 * arguments. Regions are added from top left to bottom right, and the page passed with each one
 * equals its position in that order, 0 through 6. The finished list is put in the arguments under
 * clickable_areas, the same key the other screens here use.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentMenuFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableArea;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToFragment.FragmentCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VieQuotidienneParentMenuFragment extends ParentMenuFragment {

	public static VieQuotidienneParentMenuFragment newInstance() {
		VieQuotidienneParentMenuFragment f = new VieQuotidienneParentMenuFragment();

		Bundle args = new Bundle();
		args.putInt("resContent", R.drawable.content_menu_viequotidienne);

		// Capacity 7 matches the seven regions added below; an eighth region would only grow the
		// list.
		List<ClickableArea.Builder> clickableAreas = new ArrayList<ClickableArea.Builder>(7);

		// The area resource sets where the region sits on screen, and the creator's number sets
		// which pager page it opens. Reordering the add calls therefore changes list order but not
		// which page a region opens.
		ClickableAreaToFragment.Builder topLeft = new ClickableAreaToFragment.Builder()
		.setAreaResource(R.array.menu_top_left_area)
		.setFragmentCreator(new VieQuotidienneParentSectionFragmentCreator(0));
		clickableAreas.add(topLeft);

		ClickableAreaToFragment.Builder topRight = new ClickableAreaToFragment.Builder()
		.setAreaResource(R.array.menu_top_right_area)
		.setFragmentCreator(new VieQuotidienneParentSectionFragmentCreator(1));
		clickableAreas.add(topRight);

		ClickableAreaToFragment.Builder middleLeft = new ClickableAreaToFragment.Builder()
		.setAreaResource(R.array.menu_middle_left_area)
		.setFragmentCreator(new VieQuotidienneParentSectionFragmentCreator(2));
		clickableAreas.add(middleLeft);

		// Example: a tap in the center region produces a section fragment whose initPage is 3,
		// which is the fourth page of the pager.
		ClickableAreaToFragment.Builder center = new ClickableAreaToFragment.Builder()
		.setAreaResource(R.array.menu_center_area)
		.setFragmentCreator(new VieQuotidienneParentSectionFragmentCreator(3));
		clickableAreas.add(center);

		ClickableAreaToFragment.Builder middleRight = new ClickableAreaToFragment.Builder()
		.setAreaResource(R.array.menu_middle_right_area)
		.setFragmentCreator(new VieQuotidienneParentSectionFragmentCreator(4));
		clickableAreas.add(middleRight);

		ClickableAreaToFragment.Builder bottomLeft = new ClickableAreaToFragment.Builder()
		.setAreaResource(R.array.menu_bottom_left_area)
		.setFragmentCreator(new VieQuotidienneParentSectionFragmentCreator(5));
		clickableAreas.add(bottomLeft);

		ClickableAreaToFragment.Builder bottomRight = new ClickableAreaToFragment.Builder()
		.setAreaResource(R.array.menu_bottom_right_area)
		.setFragmentCreator(new VieQuotidienneParentSectionFragmentCreator(6));
		clickableAreas.add(bottomRight);

		// Only the builder list is stored here; the creators inside it carry the page numbers.
		args.putSerializable("clickable_areas", (Serializable) clickableAreas);

		f.setArguments(args);
		return f;
	}

	//--------------------------------------------------------------
	// Create fragment to be switch in reaction to click on section
	//--------------------------------------------------------------
	static class VieQuotidienneParentSectionFragmentCreator implements FragmentCreator {
		/**
		 * Zero-based pager page, fixed at construction. It is not range-checked here, so a value
		 * beyond the pager's page count is passed on unchanged.
		 */
		private int page;
		public VieQuotidienneParentSectionFragmentCreator(int page) {
			this.page=page;
		}

		/**
		 * Returns a new fragment on every call, so repeated taps never hand back an instance that
		 * may already be attached.
		 */
		@Override
		public Fragment createFragment() {
			// Builds the fragment directly instead of calling
			// VieQuotidienneParentSectionFragment.newInstance, but writes the same initPage key,
			// so both paths produce identical arguments.
			VieQuotidienneParentSectionFragment fragment = new VieQuotidienneParentSectionFragment();

			Bundle args = new Bundle();
			args.putInt("initPage", page);

			fragment.setArguments(args);
			return fragment;
		}
	}
}
