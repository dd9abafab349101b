/*
 * Single-choice list adapter: one selected position is kept as state, and each row's check box is
 * checked only when its position matches. Changing that position and calling notifyDataSetChanged
 * redraws the radio state. Rows show a ChoiceAddressEntity's feature name and detail address, or
 * any other item's toString in the name view.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.ChoiceAddressEntity;

import java.util.ArrayList;
import java.util.List;

public final class SelectableListAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private List<T> items = new ArrayList<T>();
	private int checkDrawableRes = 0;
	private int selectedPosition = 0;

	public SelectableListAdapter(Context context, List<T> items,
			int initialSelectedPosition) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.checkDrawableRes = R.drawable.radio_button;

		// Stored without a range check; a value outside 0 to count-1 leaves every row unchecked.
		this.selectedPosition = initialSelectedPosition;
		// A null list keeps the empty ArrayList, so getCount returns 0 instead of throwing.
		if (items != null) {
			this.items = items;
		}
	}

	public void setSelectedPosition(int position) {
		// Out-of-range positions are ignored and the old selection stays; with 3 items, 3 or -1
		// changes nothing.
		if (position >= 0 && position < items.size()) {
			selectedPosition = position;
			notifyDataSetChanged();
		}
	}
	public int getSelectedPosition(){
		return selectedPosition;
	}


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ChoiceViewHolder holder = null;
		if (convertView == null) {
			view = inflater.inflate(R.layout.sync_region_list_item, null);

			holder = new ChoiceViewHolder();
			holder.nameView = (TextView) view
					.findViewById(R.id.tvSyncRegionName);
			holder.addressView = (TextView) view.findViewById(R.id.tvAddress);
			holder.checkBox = (CheckBox) view.findViewById(R.id.cbChoice);
			view.setTag(holder);
			// The button drawable is applied only when a row is first inflated; reused rows
			// already carry it.
			if (checkDrawableRes != 0) {
				holder.checkBox.setButtonDrawable(checkDrawableRes);
			}
		} else {
			view = convertView;
			holder = (ChoiceViewHolder) view.getTag();
		}

		holder.checkBox.setChecked(selectedPosition == position);

		T entity = getItem(position);
		if (entity instanceof ChoiceAddressEntity) {
			ChoiceAddressEntity addressEntity = (ChoiceAddressEntity) entity;
			holder.nameView.setText(addressEntity.getFeatureName());
			holder.addressView.setText(addressEntity.getDetailAddress());
		} else {
			holder.nameView.setText(entity.toString());
		}

		return view;
	}

}
