/*
 * Loads the first page of houses for one district in CircleSelectActivity. The response entry at
 * this callback's position replaces the district's house list; if the district is still selected,
 * the loading or no-more state is set and the list view gets a fresh HouseListAdapter, which
 * SelectScrollListener and HousesAppendCallback then work on.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CircleDistrictEntity;
import com.selvono.android.social.model.entity.CircleDistrictWrapper;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

final class HousesLoadCallback implements Callback {

	HousesLoadCallback(CircleSelectActivity circleselectactivity, int i,
			CircleDistrictEntity circledistrictentity) {
		this.activity = circleselectactivity;
		this.position = i;
		this.district = circledistrictentity;
	}

	@Override
	public final void onFail(String message) {
		Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSucceed(Object data) {
		CircleDistrictWrapper districtWrapper = (CircleDistrictWrapper) data;
		List<CircleHouseEntity> houseEntities = ((CircleDistrictEntity) districtWrapper.getResponse()
				.get(this.position)).getLoupanList();
		// The list is stored on the district whatever is selected now, so a late reply still fills
		// its own district.
		this.district.setLoupanList(houseEntities);
		// A full page shows the loading view and clears noMore; a shorter page shows the no-more
		// view and sets noMore, so paging stops.
		if (this.activity.selectedPosition == this.position
				&& houseEntities.size() == UIHelper.defaultPageSize()) {
			this.activity.loadingView.setVisibility(View.VISIBLE);
			this.activity.noMoreView.setVisibility(View.GONE);
			this.activity.noMore = false;
		} else if (this.activity.selectedPosition == this.position) {
			this.activity.loadingView.setVisibility(View.GONE);
			this.activity.noMoreView.setVisibility(View.VISIBLE);
			this.activity.noMore = true;
		}
		if (this.activity.selectedPosition == this.position) {
			// Header and footers are removed first so none is added twice; the loading footer
			// comes back only for a full page, so a short first page has no footer.
			this.activity.houseListView.removeFooterView(this.activity.footerView);
			this.activity.houseListView.removeFooterView(this.activity.emptyView);
			this.activity.houseListView.removeHeaderView(this.activity.headerView);
			if (houseEntities.size() == UIHelper.defaultPageSize()) {
				this.activity.houseListView.addFooterView(this.activity.footerView);
			}
			this.activity.houseAdapter = new HouseListAdapter(this.activity, houseEntities);
			this.activity.houseListView.setAdapter(this.activity.houseAdapter);
		}
	}

	final CircleSelectActivity activity;
	private final CircleDistrictEntity district;
	private final int position;
}
