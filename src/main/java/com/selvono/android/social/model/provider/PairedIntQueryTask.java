/*
 * Runs queryPairedIds in the background with an id and a type fixed when the task is built. It
 * returns the data source's reply as the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	final class PairedIntQueryTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final int id, type;
	
		PairedIntQueryTask(SocialDataProvider provider, Activity activity,
				Callback callback, int id, int type) {
			super(activity, callback);
			this.provider = provider;
			this.id = id;
			this.type = type;
		}
	
	 /** {@inheritDoc} */
	@Override
	public Object runInBackground() {
		return provider.dataSource.queryPairedIds(this.id, this.type);
	}
	
	}
