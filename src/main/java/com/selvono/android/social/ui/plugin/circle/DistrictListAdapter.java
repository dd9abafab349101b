/*
 * Binds each CircleDistrictEntity to a single checkbox row that shows its name and checked state.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
import android.widget.CheckBox;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleDistrictEntity;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

public final class DistrictListAdapter extends ViewBindingArrayAdapter {

	public DistrictListAdapter(Activity activity,
			List<CircleDistrictEntity> districts) {
		super(activity, R.layout.circle_select_list_item);
		setItems(districts);
	}

	@Override
	protected final void bindView(int position, Object data) {
		CircleDistrictEntity districtEntity = (CircleDistrictEntity) data;
		CheckBox districtItem = (CheckBox) findView(0);
		// The row position is stored as an Integer tag; DistrictItemClickListener reads it back to
		// find the district in the activity's list.
		districtItem.setTag(Integer.valueOf(position));
		districtItem.setText(districtEntity.getDistrictName());
		// Both branches set the state, so a reused row never keeps the previous item's check.
		if (districtEntity.isChecked()) {
			districtItem.setChecked(true);
		} else {
			districtItem.setChecked(false);
		}
	}

	@Override
	protected final int[] getViewIds() {
		// findView(0) refers to this single id.
		int ids[] = { R.id.circle_select_district };
		return ids;
	}
}
