package com.selvono.android.social.ui.widget;

import android.app.Activity;

/**
 * ViewBindingArrayAdapter under the name its subclasses extend: rows of one layout, children named
 * by their index in getViewIds.
 */
public abstract class FastItemAdapter extends ViewBindingArrayAdapter<Object> {

	public FastItemAdapter(Activity activity, int layoutResId) {
		super(activity, layoutResId);
	}
}
