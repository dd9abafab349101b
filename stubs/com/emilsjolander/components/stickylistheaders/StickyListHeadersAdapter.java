/*
 * Stands in for the StickyListHeaders library's adapter type: a list adapter whose items fall in
 * sections. Items next to each other with the same header id share one header.
 */
package com.emilsjolander.components.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {

	/** The header of the section that holds the item at position; convertView may be reused. */
	View getHeaderView(int position, View convertView, ViewGroup parent);

	/** Items with the same id next to each other share one header. */
	long getHeaderId(int position);
}
