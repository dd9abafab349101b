/*
 * Changes the selected district in CircleSelectActivity when a district row is tapped. It reads
 * the district index from the row's checkbox tag, makes that district the only checked one,
 * refreshes the district adapter, leaves search mode and shows that district.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleDistrictEntity;

import java.util.Iterator;

final class DistrictItemClickListener implements AdapterView.OnItemClickListener {

	DistrictItemClickListener(CircleSelectActivity circleselectactivity) {
		this.activity = circleselectactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		View view1 = view.findViewById(R.id.circle_select_district);
		if (view1 != null) {
			// The index comes from the tag set in DistrictListAdapter.bindView, not from the click
			// position, so it matches the activity's districts list.
			int index = ((Integer) view1.getTag()).intValue();
			CircleDistrictEntity district = (CircleDistrictEntity) this.activity.districts.get(index);
			// Tapping the district that is already checked does nothing.
			if (!district.isChecked()) {
				// Unchecking every district first keeps exactly one checked after the next line.
				for (Iterator it = this.activity.districts.iterator(); it.hasNext();) {
					CircleDistrictEntity circleDistrict = (CircleDistrictEntity) it.next();
					circleDistrict.setChecked(false);
				}
				district.setChecked(true);
				this.activity.districtAdapter.setItems(this.activity.districts);
				this.activity.searchButton.setVisibility(View.VISIBLE);
				this.activity.searchBar.setVisibility(View.GONE);
				this.activity.isSearching = false;
				this.activity.showDistrict(index);
			}
		}
	}

	final CircleSelectActivity activity;
}
