/*
 * Shows a parents' section as pages in a ViewPager. The subclass supplies the adapter, which gives
 * page titles and decides whether the arrows show. The title above follows the shown page through
 * a page-change listener. The pager opens at the "initPage" argument, and the previous and next
 * buttons move it one page at a time.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.adapter.base.MemoryFragmentPagerAdapter;

/**
 * A parents' section: its pages in a pager that opens at the "initPage" argument, under the title
 * of the page shown, between previous and next buttons unless the adapter hides them.
 */
public abstract class ParentSectionFragment extends Fragment {

    /**
     * A field rather than a local, so the button listeners reach the pager that this view holds.
     */
    private ViewPager pager;

    /**
     * Called on each onCreateView, so a rebuilt view gets a new adapter.
     */
    protected abstract MemoryFragmentPagerAdapter createPagerAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent_section, container, false);
        final MemoryFragmentPagerAdapter adapter = createPagerAdapter();
        final TextView title = view.findViewById(R.id.text_parent_section_title);
        pager = view.findViewById(R.id.pager_parent_section);
        pager.setAdapter(adapter);
        // The listener is added before the initial page is set, so a jump to a later page also
        // updates the title.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText(adapter.getPageTitle(position));
            }
        });
        // A missing "initPage" reads as 0. false jumps straight to the page with no scrolling
        // animation.
        pager.setCurrentItem(getArguments().getInt("initPage"), false);
        // The title is also set directly, because selecting the page that is already current, such
        // as page 0, raises no page change.
        title.setText(adapter.getPageTitle(pager.getCurrentItem()));

        View previous = view.findViewById(R.id.icon_previous);
        View next = view.findViewById(R.id.icon_next);
        // INVISIBLE, not GONE, so the buttons keep their space in the layout. Their listeners are
        // still attached below.
        if (adapter.isButtonToBeHidden()) {
            previous.setVisibility(View.INVISIBLE);
            next.setVisibility(View.INVISIBLE);
        }
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index, so on the first page the item becomes -1, is clamped
                // to 0, and nothing moves. Next on the last page works the same way.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        return view;
    }
}
