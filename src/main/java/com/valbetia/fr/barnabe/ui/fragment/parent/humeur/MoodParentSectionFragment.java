/*
 * Hosts the mood section pages. newInstance stores the starting page under "initPage", and
 * createPagerAdapter gives the inherited ParentSectionFragment a MoodParentSectionPagerAdapter.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.humeur;

import android.os.Bundle;

import com.valbetia.fr.barnabe.ui.adapter.base.MemoryFragmentPagerAdapter;
import com.valbetia.fr.barnabe.ui.adapter.parent.MoodParentSectionPagerAdapter;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSectionFragment;

public class MoodParentSectionFragment extends ParentSectionFragment {

    public static MoodParentSectionFragment newInstance(int initPage) {
        MoodParentSectionFragment fragment = new MoodParentSectionFragment();
        Bundle args = new Bundle();
        args.putInt("initPage", initPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MemoryFragmentPagerAdapter createPagerAdapter() {
        // Uses the child fragment manager, so the pages are nested fragments tied to this fragment
        // rather than to the activity.
        return new MoodParentSectionPagerAdapter(getChildFragmentManager());
    }
}
