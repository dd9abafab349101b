/*
 * Appends the next page of houses for one district in CircleSelectActivity. The response holds a
 * list of districts; the entry at this callback's position supplies the new houses, which are
 * added to the district's own list. If that district is still selected, the loading or no-more
 * footer and noMore are updated and the adapter gets the full list; finishLoadingMore is called on
 * every success.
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

final class HousesAppendCallback implements Callback {

	HousesAppendCallback(CircleSelectActivity circleselectactivity, int i, CircleDistrictEntity circledistrictentity) {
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
		// The response list is indexed like the activity's districts, so it must contain this
		// position or get throws.
		List<CircleHouseEntity> houseEntities = ((CircleDistrictEntity) districtWrapper.getResponse().get(this.position)).getLoupanList();
		// Houses are added to the district even when another district is now selected, so the
		// reply is not lost.
		this.district.getLoupanList().addAll(houseEntities);
		if (this.position == this.activity.selectedPosition) {
			// A full page, equal to UIHelper.defaultPageSize(), means more may follow; a shorter
			// one marks the end. If the page size were 20, 20 new houses keep loading on and 7 set
			// noMore.
			if (houseEntities.size() == UIHelper.defaultPageSize()) {
				this.activity.loadingView.setVisibility(View.VISIBLE);
				this.activity.noMoreView.setVisibility(View.GONE);
				this.activity.noMore = false;
			} else {
				this.activity.loadingView.setVisibility(View.GONE);
				this.activity.noMoreView.setVisibility(View.VISIBLE);
				this.activity.noMore = true;
			}
		}
		if (this.position == this.activity.selectedPosition) {
			this.activity.houseAdapter.setItems(district.getLoupanList());
		}
		this.activity.finishLoadingMore();
	}

	final CircleSelectActivity activity;
	private final CircleDistrictEntity district;
	private final int position;
}
