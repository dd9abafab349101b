/*
 * Adapts a plain list for a list view. Count and item come straight from the list, and the id is
 * the position. getView inflates item_list_item for a new row and stores an empty ViewHolder2 as
 * its tag. A reused row is returned unchanged, so every row shows only the layout's own content.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selvono.android.social.R;

import java.util.List;

public final class ItemListAdapter extends BaseAdapter {
	private Activity activity;
	private List items;

	public ItemListAdapter(Activity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder = null;
		Object item = items.get(position);
		if (convertView == null) {
			holder = new ViewHolder2();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_list_item, null);
			convertView.setTag(holder);
		} else {
			convertView.getTag();
		}
		return convertView;
	}
}
