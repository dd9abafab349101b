package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.entity.CircleHouseWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * Callback for normal circle loading.
 */
final class OwnerCircleListLoadCallback implements Callback {
	final OwnerCircleActivity activity;

	OwnerCircleListLoadCallback(OwnerCircleActivity ownerCircleActivity) {
		activity = ownerCircleActivity;
	}

	/**
	 * Handle succeed callback for loading normal circle.
	 * Set the 4 normal TextViews of the layout with non-null circle list information.
	 */
	@Override
	public void onSucceed(Object response) {
		CircleHouseWrapper wrapper = (CircleHouseWrapper) response;
		// A null or empty result leaves the views as they were.
		if (wrapper.getResponse() != null && wrapper.getResponse().size() != 0) {
			activity.normalHouses = wrapper.getResponse();

			// Up to four entries are shown. For example, two houses set views 0 and 1, and views 2
			// and 3 keep their previous state. normalTextViews needs at least min(size, 4) views.
			for (int i = 0; i < activity.normalHouses.size() && i < 4; i++) {
				activity.normalTextViews.get(i).setVisibility(View.VISIBLE);
				activity.normalTextViews.get(i).setText("" + ((CircleHouseEntity) activity.normalHouses.get(i)).getLoupanName());
			}
		}
	}

	/**
	 * Handle fail callback for circle loading.
	 * Show a toast with the failure message.
	 */
	@Override
	public void onFail(String msg) {
		Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
