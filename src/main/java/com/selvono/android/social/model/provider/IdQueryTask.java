/*
 * Runs one data-source lookup by an integer id in the background and returns its reply unchanged
 * as the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	final class IdQueryTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final int id;
	
		IdQueryTask(SocialDataProvider provider, Activity activity,
				Callback callback, int id) {
			super(activity, callback);
			this.provider = provider;
			this.id = id;
		}
	
	 /** {@inheritDoc} */
	@Override
	public Object runInBackground() {
		return provider.dataSource.queryById(this.id);
	}
	}
