package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.entity.CircleHouseWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * Callback for top circle loading.
 */
final class OwnerCircleTopLoadCallback implements Callback {
	final OwnerCircleActivity activity;

	OwnerCircleTopLoadCallback(OwnerCircleActivity ownerCircleActivity) {
		activity = ownerCircleActivity;
	}

	/**
	 * Handle succeed callback for loading top circle.
	 * Set up to the first three top TextViews of the layout with the loaded list,
	 * and show the fourth one when three or more were loaded.
	 */
	@Override
	public void onSucceed(Object response) {
		CircleHouseWrapper wrapper = (CircleHouseWrapper) response;
		if (wrapper.getResponse() != null && wrapper.getResponse().size() != 0) {
			activity.hotHouses = wrapper.getResponse();

			activity.hotLayout.setVisibility(View.VISIBLE);
			// At most three entries fill the first three views. Five houses fill views 0 to 2 and
			// also show view 3, while two fill only views 0 and 1. hotTextViews must therefore
			// hold at least four views.
			for (int i = 0; i < activity.hotHouses.size() && i < 3; i++) {
				activity.hotTextViews.get(i).setVisibility(View.VISIBLE);
				activity.hotTextViews.get(i).setText("" + ((CircleHouseEntity) activity.hotHouses.get(i)).getLoupanName());
			}

			if (activity.hotHouses.size() >= 3) {
				activity.hotTextViews.get(3).setVisibility(View.VISIBLE);
			}
		} else {
			// A null or empty result hides the whole hot block.
			activity.hotLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Handle fail callback for top circle loading.
	 */
	@Override
	public void onFail(String msg) {
		Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
