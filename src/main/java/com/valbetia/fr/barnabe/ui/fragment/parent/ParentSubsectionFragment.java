package com.valbetia.fr.barnabe.ui.fragment.parent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.valbetia.fr.barnabe.R;

/**
 * A page of a parents' section: the "resHeader" image, when there is one, above the content
 * image and its areas.
 */
public abstract class ParentSubsectionFragment extends ParentMenuFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        int resHeader = getArguments().getInt("resHeader");
        if (resHeader != 0) {
            ImageView headerImage = view.findViewById(R.id.image_parent_header);
            headerImage.setImageResource(resHeader);
            headerImage.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Shows the table over the content image, in place of the one shown before.
     */
    public void setTableLayout(TableLayout tableLayout) {
        ViewGroup content = getView().findViewById(R.id.layout_parent_content);
        content.removeViews(1, content.getChildCount() - 1);
        content.addView(tableLayout);
    }
}
