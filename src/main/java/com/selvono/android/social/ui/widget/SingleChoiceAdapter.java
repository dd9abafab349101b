/*
 * List adapter that checks the row at selectedPosition and labels every row from its item.
 * setSelectedPosition ignores out-of-range indexes and otherwise redraws the list. The constructor
 * takes the starting index without checking it, so a value such as -1 leaves every row unchecked.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvono.android.social.R;

import java.util.ArrayList;
import java.util.List;

public final class SingleChoiceAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private int checkDrawableResId = 0;
	private int selectedPosition = 0;
	private List<T> items = new ArrayList<T>();

	public final void setSelectedPosition(int position) {
		// For example, with three items, 3 or -1 is ignored and the old selection stays.
		if ((position < 0) || (position >= this.items.size())) {
			return;
		}
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	public SingleChoiceAdapter(Context context, List<T> items, int selectedPosition) {
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
		this.checkDrawableResId = 2130840001;
		this.selectedPosition = selectedPosition;
		// A null list becomes an empty list; otherwise the caller's list is kept by reference.
		if (items != null)
			this.items = items;
	}
	
	public int getSelectedPosition() {
		return this.selectedPosition;
	}

	public int getCount() {
		return this.items.size();
	}

	public T getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ChoiceViewHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(2130903725, null);
			holder = new ChoiceViewHolder();
			holder.labelView = ((TextView) convertView.findViewById(R.id.choice_item_label_view));
			holder.checkBox = ((CheckBox) convertView.findViewById(R.id.choice_item_check_box));
			convertView.setTag(holder);
			// The custom check drawable is applied only when a row is inflated, because recycled
			// rows keep it.
			if (this.checkDrawableResId != 0)
				holder.checkBox.setButtonDrawable(this.checkDrawableResId);
		} else {
			holder = (ChoiceViewHolder) convertView.getTag();
		}
		// Check state is reset on every bind, because a recycled row may carry another row's
		// state.
		holder.checkBox.setChecked(this.selectedPosition == position);
		T t = getItem(position);
		// CharSequence items are set as they are, keeping any styling; other items go through
		// toString and must be non-null.
		if ((t instanceof CharSequence))
			holder.labelView.setText((CharSequence) t);
		else {
			holder.labelView.setText(t.toString());
		}
		return convertView;
	}
}
