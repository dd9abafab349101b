/*
 * Shows house search results for one district in CircleSelectActivity. It takes the response entry
 * at this callback's position and, only while that district is still selected and search mode is
 * on, clears the list's header and footers, sets the loading or no-more state and installs a new
 * HouseListAdapter over the results. Unlike HousesLoadCallback, it does not store the results on
 * the district.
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

final class SearchResultCallback implements Callback {

	SearchResultCallback(CircleSelectActivity circleselectactivity, int i) {
		this.activity = circleselectactivity;
		this.position = i;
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
		// Both checks are needed: the user may have picked another district or left search mode
		// while the request ran.
		if (this.activity.selectedPosition == this.position && this.activity.isSearching) {
			this.activity.houseListView.removeFooterView(this.activity.footerView);
			this.activity.houseListView.removeFooterView(this.activity.emptyView);
			this.activity.houseListView.removeHeaderView(this.activity.headerView);
			// A full page adds the loading footer and clears noMore so scrolling can ask for more;
			// a shorter page marks the end.
			if (houseEntities.size() == UIHelper.defaultPageSize()) {
				this.activity.loadingView.setVisibility(View.VISIBLE);
				this.activity.noMoreView.setVisibility(View.GONE);
				this.activity.noMore = false;
				this.activity.houseListView.addFooterView(this.activity.footerView);
			} else {
				this.activity.loadingView.setVisibility(View.GONE);
				this.activity.noMoreView.setVisibility(View.VISIBLE);
				this.activity.noMore = true;
			}
			this.activity.houseAdapter = new HouseListAdapter(this.activity, houseEntities);
			this.activity.houseListView.setAdapter(this.activity.houseAdapter);
		}
	}

	final CircleSelectActivity activity;
	private final int position;
}
