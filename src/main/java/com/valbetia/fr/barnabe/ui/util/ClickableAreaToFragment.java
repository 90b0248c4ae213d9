/*
 * Area that holds a serializable fragment factory, which getFragment calls on every tap, so each
 * tap gets whatever the factory returns at that moment. The builder refuses to build unless both
 * the bounds resource and the factory have been set.
 */
package com.valbetia.fr.barnabe.ui.util;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

public class ClickableAreaToFragment extends ClickableArea {

    private FragmentCreator fragmentCreator;

    public Fragment getFragment() {
        return fragmentCreator.createFragment();
    }

    /**
     * Extends Serializable so that the area, which is itself Serializable, can keep the creator as
     * a field.
     */
    public interface FragmentCreator extends Serializable {
        Fragment createFragment();
    }

    public static class Builder extends ClickableArea.Builder<ClickableAreaToFragment> {

        private FragmentCreator fragmentCreator = null;

        @Override
        public Builder setAreaResource(int areaRes) {
            this.areaRes = areaRes;
            return this;
        }

        public Builder setFragmentCreator(FragmentCreator fragmentCreator) {
            this.fragmentCreator = fragmentCreator;
            return this;
        }

        @Override
        public ClickableAreaToFragment build(Resources r) {
            if (areaRes == 0 || fragmentCreator == null) {
                throw new IllegalStateException("ClickableAreaToFragment cannot be built without an area or a fragment creator.");
            }
            ClickableAreaToFragment result = super.build(new ClickableAreaToFragment(), r);
            // The creator is set after the shared step has filled the bounds; both values come
            // from this builder's state at the time build is called.
            result.fragmentCreator = fragmentCreator;
            return result;
        }
    }

}
