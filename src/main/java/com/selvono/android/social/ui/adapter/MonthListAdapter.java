/*
 * Lists one entry per month, labelling each row with its position plus one followed by 月: and
 * showing the item's toString as its content.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvono.android.social.R;

import java.util.ArrayList;
import java.util.List;

public final class MonthListAdapter<T> extends BaseAdapter
{

	private List<T> items;
	private LayoutInflater inflater;

	public MonthListAdapter(Context context, List<T> items) {
		// The new list is replaced at once by the caller's list, which is kept without copying.
		this.items = new ArrayList<T>();
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final T getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A row layout is inflated only when no recycled view is given; the two text views are
		// looked up on every bind.
		if (view == null) {
			view = inflater.inflate(R.layout.monthlevel_item, null);
		}
		TextView mMonth = (TextView) view.findViewById(R.id.month);
		TextView mContent = (TextView) view.findViewById(R.id.content);
		// Position 0 shows as 1月: and position 11 as 12月:.
		String months = String.valueOf(position + 1).toString();
		mMonth.setText(months + "月:");
		String con = this.items.get(position).toString();
		if (con != null) {
			mContent.setText(con);
		}
		return view;
	}
}
