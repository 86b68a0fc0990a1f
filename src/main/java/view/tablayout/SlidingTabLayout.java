/*
 * Shows a horizontally scrolling row of text tabs that mirrors a ViewPager's pages. setViewPager
 * listens for page selection and adapter swaps, then calls build, which recreates one tab per page
 * and marks the current one. select recolors every tab and scrolls the chosen one toward the
 * center. A tap on a tab moves the pager, whose page callback then runs select. The
 * OnTabSelectListener hears each select and reselect.
 */
package view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import view.tablayout.listener.OnTabSelectListener;

/**
 * Tab strip bound to a ViewPager: one tab per page titled by getPageTitle; a tap selects the page.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager pager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the weighted tabs stretch across the width when together they
        // are narrower than the view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Only a whole adapter swap rebuilds; notifyDataSetChanged on the same adapter does not
        // add or rename tabs.
        pager.addOnAdapterChangeListener((vp, oldAdapter, newAdapter) -> build());
        build();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void build() {
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int pos = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> {
                // A tap on the current tab leaves the pager alone and reports a reselect; any
                // other tab moves the pager, whose onPageSelected then recolors through select.
                if (pager.getCurrentItem() == pos) {
                    if (listener != null) listener.onTabReselect(pos);
                } else {
                    pager.setCurrentItem(pos);
                    if (listener != null) listener.onTabSelect(pos);
                }
            });
            // WRAP_CONTENT with weight 1 splits the spare width evenly among the tabs; a null
            // adapter leaves no tabs.
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#2F80ED") : Color.parseColor("#666666"));
        }
        View tab = tabs.getChildAt(position);
        // Centers the tab: a 100px tab at left 500 in a 400px view scrolls to 500 - (400 - 100) /
        // 2 = 350; getChildAt returns null for a position with no tab, which skips the scroll.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }
}
