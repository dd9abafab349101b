/*
 * Keeps a horizontal row of tab views in step with a ViewPager. setViewPager makes the indicator
 * the pager's page listener and builds the tabs. notifyDataSetChanged rebuilds one TabView per
 * page, and setCurrentItem both moves the pager and marks and centres the chosen tab. Pager
 * callbacks pass through here first, so taps and swipes update the tabs alike, and then go on to
 * the listener given to setOnPageChangeListener. selectedTabIndex carries the selection across
 * rebuilds.
 */
package com.selvono.android.social.ui.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. Tapping a tab
 * shows its page; the tab of the page shown is selected and scrolled into view. Page events go on
 * to the indicator's own listener.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	private final LinearLayout tabLayout;
	private final View.OnClickListener tabClickListener = new TabViewClickListener(this);
	public ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	public int maxTabWidth;
	private int selectedTabIndex;
	public TabReselectListener tabReselectedListener;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** More than two tabs share 40% of the width each at most, two tabs half each. */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only an exact width lets the tabs fill the viewport and caps their width. For example,
		// an exact 1000px with three tabs gives maxTabWidth 400, and with two tabs 500. Other
		// modes, or a single tab, give -1.
		final boolean lockedExpanded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
		setFillViewport(lockedExpanded);
		final int childCount = tabLayout.getChildCount();
		if (childCount > 1 && lockedExpanded) {
			if (childCount > 2) {
				maxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
			} else {
				maxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
			}
		} else {
			maxTabWidth = -1;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setViewPager(ViewPager view) {
		if (viewPager == view) {
			return;
		}
		// The old pager loses its listener so it no longer drives this indicator.
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(null);
		}
		viewPager = view;
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	/** Builds the tabs again from the adapter's pages and titles. */
	public void notifyDataSetChanged() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		// A pager without an adapter yields no tabs.
		final int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			TabView tabView = new TabView(this, getContext());
			tabView.tabIndex = i;
			tabView.setFocusable(true);
			tabView.setOnClickListener(tabClickListener);
			tabView.setText(title == null ? "" : title);
			// Width 0 with weight 1 shares the row equally among the tabs.
			tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		// Clamps a selection left over from more pages: index 4 rebuilt with 3 pages becomes index
		// 2.
		if (count > 0 && selectedTabIndex >= count) {
			selectedTabIndex = count - 1;
		}
		setCurrentItem(selectedTabIndex);
		requestLayout();
	}

	public void setCurrentItem(int item) {
		if (viewPager == null) {
			return;
		}
		selectedTabIndex = item;
		viewPager.setCurrentItem(item);
		final int tabCount = tabLayout.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final View child = tabLayout.getChildAt(i);
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);
			if (isSelected) {
				// Centres the selected tab: its left edge minus half the spare width. A tab at 600
				// of width 200 in a 400-wide view scrolls to 600 - 100 = 500.
				smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The tabs are updated before the outer listener hears of the selection.
		setCurrentItem(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}
}
