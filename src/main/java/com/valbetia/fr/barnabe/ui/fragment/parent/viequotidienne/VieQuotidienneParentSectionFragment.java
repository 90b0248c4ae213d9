/*
 * Hosts a pager over this package's subsections, starting on the page given as initPage; the pages
 * themselves come from VieQuotidienneParentSectionPagerAdapter.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne;

import android.os.Bundle;

import com.valbetia.fr.barnabe.ui.adapter.base.MemoryFragmentPagerAdapter;
import com.valbetia.fr.barnabe.ui.adapter.parent.VieQuotidienneParentSectionPagerAdapter;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSectionFragment;

public class VieQuotidienneParentSectionFragment extends ParentSectionFragment {

	/**
	 * Uses the same initPage key that the menu's creator writes.
	 */
	public static VieQuotidienneParentSectionFragment newInstance(int initialSubsectionPage) {
		VieQuotidienneParentSectionFragment f = new VieQuotidienneParentSectionFragment();
		Bundle args = new Bundle();
		args.putInt("initPage", initialSubsectionPage);
		f.setArguments(args);
		return f;
	}
	
	/**
	 * Passes the manager this fragment is attached to; that manager is null before attachment, so
	 * this must only be called once the fragment has been added.
	 */
	@Override
	protected MemoryFragmentPagerAdapter createPagerAdapter() {
		return new VieQuotidienneParentSectionPagerAdapter(getFragmentManager());
	}
}
