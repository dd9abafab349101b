/*
 * Routes taps on CircleSelectActivity's toolbar by view id. The search buttons enter search mode,
 * the left button leaves it and shows the selected district again, and the back buttons act like
 * system back.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleDistrictEntity;

final class SelectToolbarClickListener implements View.OnClickListener {

	SelectToolbarClickListener(CircleSelectActivity circleselectactivity) {
		this.activity = circleselectactivity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.circle_select_search:
		case R.id.btn_search:
			this.activity.searchEdit.requestFocus();
			StringBuffer sb = new StringBuffer();
			// The hint names the selected district, so selectedPosition must index districts or
			// get throws.
			sb.append("搜索").append(((CircleDistrictEntity) this.activity.districts.get(this.activity.selectedPosition)).getDistrictName()).append("的楼盘");
			this.activity.searchEdit.setHint(sb.toString());
			this.activity.searchButton.setVisibility(View.GONE);
			this.activity.searchBar.setVisibility(View.VISIBLE);
			this.activity.isSearching = true;
			// The position is captured now so DistrictSearchCallback can drop its reply if another
			// district is chosen before it returns.
			final int f = this.activity.selectedPosition;
			ModelManager.getInstance().getGroupStore().getSearchHistoryList(this.activity, new DistrictSearchCallback(this, f));
			break;
		case R.id.circle_select_left:
			this.activity.searchButton.setVisibility(View.VISIBLE);
			this.activity.searchBar.setVisibility(View.GONE);
			this.activity.isSearching = false;
			this.activity.showDistrict(this.activity.selectedPosition);
			break;
		case R.id.circle_select_back:
		case R.id.btn_back:
			this.activity.onBackPressed();
			break;
		}
	}

	final CircleSelectActivity activity;
}
