package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleDistrictEntity;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

/**
 * Rows of CircleDistrictActivity: the district name, tagged with the row position that
 * DistrictItemClickListener2 reads, and the number of circles in it.
 */
final class DistrictAdapter extends ViewBindingArrayAdapter {

	DistrictAdapter(Activity activity, List<CircleDistrictEntity> districts) {
		super(activity, R.layout.list_circle_district_item);
		setItems(districts);
	}

	@Override
	protected final void bindView(int position, Object data) {
		CircleDistrictEntity district = (CircleDistrictEntity) data;
		TextView name = getTextView(0);
		name.setTag(Integer.valueOf(position));
		name.setText(district.getDistrictName());
		setText(1, String.valueOf(district.getCircleCount()));
	}

	@Override
	protected final int[] getViewIds() {
		return new int[] { R.id.district_name, R.id.tv_count };
	}
}
