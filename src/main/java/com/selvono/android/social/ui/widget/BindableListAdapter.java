package com.selvono.android.social.ui.widget;

import android.content.Context;

/**
 * ViewBindingArrayAdapter under the name its subclasses extend: rows of one layout, children named
 * by their index in getViewIds.
 */
public abstract class BindableListAdapter extends ViewBindingArrayAdapter<Object> {

	public BindableListAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}
}
