/*
 * Tab label TextView that caps its width at the indicator's maxTabWidth and carries the index that
 * TabClickListener reads.
 */
package com.selvono.android.social.ui.widget;

import com.selvono.android.social.ui.indicator.TabPageIndicator;
import android.content.Context;
import android.widget.TextView;

final class TabView extends TextView {
	public TabView(TabPageIndicator indicator, Context context) {
		super(context, null, 2130772012);
		this.tabPageIndicator = indicator;
	}

	final TabPageIndicator tabPageIndicator;
	int tabIndex;

	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// A second measure at exactly maxTabWidth narrows wide tabs: with a cap of 200, a 260 px
		// tab becomes 200 while a 150 px tab stays as it is. A cap of 0 or less turns the limit
		// off.
		if (this.tabPageIndicator.maxTabWidth > 0
				&& this.getMeasuredWidth() > this.tabPageIndicator.maxTabWidth) {
			super.onMeasure(MeasureSpec.makeMeasureSpec(
					this.tabPageIndicator.maxTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	public final int getTabIndex() {
		return this.tabIndex;
	}
}
