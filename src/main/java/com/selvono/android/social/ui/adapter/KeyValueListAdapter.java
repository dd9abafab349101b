/*
 * Shows maps of strings as two-column rows, with the "name" entry in the key label and the "value"
 * entry in the value label.
 */
package com.selvono.android.social.ui.adapter;

import android.view.LayoutInflater;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;
import java.util.HashMap;

public final class KeyValueListAdapter extends ViewBindingArrayAdapter {

	@Override
	protected final int[] getViewIds() {
		// Order matters: setText index 0 is the key label and index 1 the value label.
		return new int[] { R.id.lblKeyValueListCell_key, R.id.lblKeyValueListCell_value };

	}

	@Override
	protected final void bindView(final int position, final Object object) {
		final HashMap<String, String> value = (HashMap<String, String>) object;
		final String key = value.get("name");
		final String val = value.get("value");
		setText(0, key);
		setText(1, val);
	}

	/**
	 * The given items are handed to setItems when the adapter is built.
	 */
	public KeyValueListAdapter(final LayoutInflater inflater, final Collection<HashMap<String, String>> dataSource) {
		super(inflater, R.layout.cell_key_value_list_item);
		this.setItems(dataSource);
	}
}
