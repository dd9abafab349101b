/*
 * Binds maps of strings to checkable list rows: the "name" entry fills the title label and the
 * "isSelected" entry decides whether the top bar shows.
 */
package com.selvono.android.social.ui.adapter;

import android.view.LayoutInflater;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;
import java.util.HashMap;

public final class CheckableListAdapter extends ViewBindingArrayAdapter {

	@Override
	protected final int[] getViewIds() {
		// Indexes used by setText and setVisible follow this order: 0 is the title label and 1 the
		// bar.
		return new int[] { R.id.lblCheckableTitle, R.id.barCheckableListTop };
	}

	@Override
	protected final void bindView(final int position, final Object object) {
		final HashMap<String, String> value = (HashMap<String, String>) object;
		final String title = value.get("name");
		final String v=value.get("isSelected");
		setText(0, title);
		// Only the exact value "T" hides the bar. A null or missing value, or any other value such
		// as "F", leaves it visible.
		if (v!=null && v.equals("T")){
			setVisible(1, false);
		}else{
			setVisible(1, true);
		}
	}
	
	
	public CheckableListAdapter(final LayoutInflater inflater,final Collection<HashMap<String, String>> dataSource) {	
		super(inflater, R.layout.cell_list_checkable_item);
		setItems(dataSource);
	}
}
