package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.selvono.android.social.ui.plugin.news.OtherGridView;

/**
 * A grid shown at its full height inside a scrolling screen: OtherGridView under the name these
 * layouts use.
 */
public class MyGridView extends OtherGridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
