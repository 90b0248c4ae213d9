/*
 * Hosts the treatment section pages. newInstance stores the starting page under "initPage", and
 * createPagerAdapter gives the inherited ParentSectionFragment a
 * TraitementParentSectionPagerAdapter.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.traitement;

import android.os.Bundle;

import com.valbetia.fr.barnabe.ui.adapter.base.MemoryFragmentPagerAdapter;
import com.valbetia.fr.barnabe.ui.adapter.parent.TraitementParentSectionPagerAdapter;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSectionFragment;

public class TraitementParentSectionFragment extends ParentSectionFragment {

    public static TraitementParentSectionFragment newInstance(int initPage) {
        TraitementParentSectionFragment fragment = new TraitementParentSectionFragment();
        Bundle args = new Bundle();
        args.putInt("initPage", initPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MemoryFragmentPagerAdapter createPagerAdapter() {
        // Built on the child fragment manager, so the pages live inside this fragment rather than
        // in the activity.
        return new TraitementParentSectionPagerAdapter(getChildFragmentManager());
    }
}
