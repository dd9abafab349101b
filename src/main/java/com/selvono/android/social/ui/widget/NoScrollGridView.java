package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.selvono.android.social.ui.plugin.news.OtherGridView;

/**
 * A grid placed inside a list or scroll view: OtherGridView, which measures all its rows, under the
 * name these layouts use.
 */
public class NoScrollGridView extends OtherGridView {

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
