package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.CircleHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.plugin.circle.CircleHouseAdapter;

/**
 * Implementation of the callback interface for loading owner attention.
 */
final class OwnerAttentionLoadCallback implements Callback {
	final OwnerAttentionCircleListActivity activity;

	OwnerAttentionLoadCallback(OwnerAttentionCircleListActivity attentionCircleListActivity) {
		activity = attentionCircleListActivity;
	}

	/**
	 * Handle succeed callback for owner attention loading. 
	 * Parse and draw the loaded owner attention list.
	 */
	@Override
	public void onSucceed(Object response) {
		CircleHouseWrapper wrapper = (CircleHouseWrapper) response;
		
		// Loading is hidden first, so it ends on every outcome.
		activity.showContent();
		
		if (wrapper.getResponse() != null && wrapper.getResponse().size() != 0) {
			// State is reset only when data arrived. A null or empty result keeps the old list and
			// adapter and shows a message.
			OwnerAttentionCircleListActivity.reset();

			activity.houses = wrapper.getResponse();

			activity.circleAdapter = new CircleHouseAdapter(activity.activity, activity.houses);

			activity.pullList.setAdapter(activity.circleAdapter);
		} else {
			activity.showToast("没有关注显示，关注面板");
		}
	}

	/**
	 * Handle fail callback for owner attention loading.
	 */
	@Override
	public void onFail(String msg) {
		activity.showContent();
		
		Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
