/*
 * Follows or unfollows the house circle bound to one row of HouseListAdapter. When
 * UiUtils.redirectIfNotLoggedIn returns false, it checks the entity's attention flag, calls
 * cancelAttention or addAttention on the group store with the Loupan id, and passes the clicked
 * view so the callback can change its image.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.util.UiUtils;

final class FollowClickListener implements View.OnClickListener {

	FollowClickListener(HouseListAdapter houselistadapter, CircleHouseEntity circlehouseentity) {
		this.adapter = houselistadapter;
		this.entity = circlehouseentity;
	}

	@Override
	public final void onClick(View v) {
		if (!UiUtils.redirectIfNotLoggedIn(this.adapter.activity)) {
			// The choice rests on the entity's current flag, which the callbacks flip only after
			// the server succeeds.
			if (this.entity.isIsAttention()){
				ModelManager.getInstance().getGroupStore()
					.cancelAttention(this.adapter.activity, new UnfollowCallback(this, entity, v), entity
							.getLoupanId());
			} else {
				ModelManager.getInstance().getGroupStore()
					.addAttention(this.adapter.activity, new FollowCallback(this, entity, v), entity
							.getLoupanId());
			}
		}
	}

	final HouseListAdapter adapter;
	private final CircleHouseEntity entity;
}
