/*
 * Builds a vertical index strip beside a ListView. One equal-weight TextView is added per entry of
 * sections to a layout found in the activity. Touches on that layout go to
 * SectionIndexTouchListener, which reads and writes this object's package-visible fields to move
 * the list. The activity must already contain both the index layout and the hint view.
 */
package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selvono.android.social.R;

public final class SectionIndexBar {
	ListView listView;
	LinearLayout indexLayout;
	TextView hintView;
	/**
	 * View order follows this array, and the touch listener maps touch rows back into it by index.
	 * The first entry jumps to position 0; every other entry's first char is passed to the
	 * indexer.
	 */
	String[] sections = new String[] { "搜", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z", "#" };
	private View.OnTouchListener touchListener = new SectionIndexTouchListener(this);
	/**
	 * -1 means nothing is selected yet, so the first touch always updates the hint and the list.
	 */
	int selectedIndex = -1;
	private Activity activity;
	/**
	 * Height of one index row, measured from the first child on the first touch; it is 0 until
	 * then.
	 */
	int itemHeight;

	/**
	 * Resolved from the list's adapter on first use and then reused.
	 */
	SectionIndexer indexer;

	public SectionIndexBar(Activity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
		indexLayout = (LinearLayout) this.activity.findViewById(R.id.sectionIndexBarLayout);
		hintView = (TextView) this.activity.findViewById(R.id.sectionIndexHintTextView);

		buildIndexViews();

		indexLayout.setOnTouchListener(touchListener);
	}

	public void setIndexVisibility(int visibility) {
		indexLayout.setVisibility(visibility);
	}

	private void buildIndexViews() {
		for (String section : sections) {
			TextView textView = new TextView(activity);
			textView.setText(section);
			textView.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 0, 1);
			layoutParams.setMargins(10, 0, 0, 0);
			textView.setLayoutParams(layoutParams);
			textView.setTextColor(Color.rgb(0x60, 0x60, 0x60));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.sp12));
			indexLayout.addView(textView);
		}
	}

}
