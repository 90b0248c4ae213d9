/*
 * A fragment-state pager adapter that records each fragment it instantiates under its position and
 * drops it when the page is destroyed. Callers can reach a live page's fragment through
 * getRegisteredFragment. Subclasses supply getItem and may override isButtonToBeHidden.
 */
package com.valbetia.fr.barnabe.ui.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager adapter that keeps track of the fragments currently instantiated, by position.
 */
public abstract class MemoryFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds only pages that are currently instantiated. For any other position,
     * getRegisteredFragment returns null.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public MemoryFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public abstract Fragment getItem(int position);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a restored fragment instead of calling getItem, so the map
        // records whatever it returns.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    /**
     * Defaults to false. Subclasses override it to signal that a button should be hidden for their
     * section.
     */
    public boolean isButtonToBeHidden() {
        return false;
    }
}
