/*
 * Keeps one inflated city header's text view so rebinding skips the lookup.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.TextView;

final class HeaderViewHolder {
	TextView headerText;
	final CityListAdapter owner;

	HeaderViewHolder(CityListAdapter owner) {
		this.owner = owner;
	}
}
