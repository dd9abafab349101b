package com.selvono.android.social.ui.widget;

import android.widget.TextView;

/**
 * A StringListAdapter row's label, kept in the row view's tag.
 */
final class ViewHolder {

	final StringListAdapter adapter;
	TextView itemText;

	ViewHolder(StringListAdapter adapter) {
		this.adapter = adapter;
	}
}
