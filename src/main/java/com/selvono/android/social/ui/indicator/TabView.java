/*
 * A tab label that remembers its tab index and never measures wider than the indicator's
 * maxTabWidth when that limit is positive.
 */
package com.selvono.android.social.ui.indicator;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;

final class TabView extends TextView {
	
	final TabPageIndicator indicator;
	
	int tabIndex;

	public TabView(TabPageIndicator tabPageIndicator, Context context) {
		super(context, null, R.attr.vpiTabPageIndicatorStyle);
		this.indicator = tabPageIndicator;
	}

	/**
	 * Measures normally, then remeasures at exactly maxTabWidth if too wide: with a limit of 200
	 * and a natural width of 260, the tab is measured again at exactly 200.
	 */
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (indicator.maxTabWidth > 0 && getMeasuredWidth() > indicator.maxTabWidth)
			super.onMeasure(
					  View.MeasureSpec.makeMeasureSpec(
							  indicator.maxTabWidth, 
							  View.MeasureSpec.EXACTLY),
					  heightMeasureSpec);
	}

	public final int getTabIndex() {
		return this.tabIndex;
	}
}
