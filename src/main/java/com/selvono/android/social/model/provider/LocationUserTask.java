/*
 * Queries by the current user and their cached location in the background. It reads the stored
 * position and the current user's id from ModelManager, then passes both to queryByLocation.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

final class LocationUserTask extends ActivityTask {
	final SocialDataProvider provider;

	LocationUserTask(SocialDataProvider provider, Activity activity,
			Callback callback) {
		super(activity, callback);
		this.provider = provider;
	}

	 /** {@inheritDoc} */
	@Override
	public Object runInBackground() {
		// Both reads happen when the task runs, not when it is built.
		final LocationEntity entity = ModelManager.getInstance()
				.getMessageStore().getLocation(false);
		final String userId = ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getUserID();
		return provider.dataSource.queryByLocation(userId, entity.getLatitude(), entity.getLongitude());
	}
	
	}
