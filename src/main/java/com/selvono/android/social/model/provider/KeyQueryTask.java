/*
 * Looks up data by an index and a key in the background and returns the reply. The constructor
 * takes index before key, the same order in which queryByKey receives them.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	final class KeyQueryTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final String key;
	  private final int index;
	
		KeyQueryTask(SocialDataProvider provider, Activity activity,
				Callback callback, int index, String key) {
			super(activity, callback);
			this.provider = provider;
			this.index = index;
			this.key = key;
		}
	
	 /** {@inheritDoc} */
	@Override
	public Object runInBackground() {
		return provider.dataSource.queryByKey(this.index, this.key);
	}

	}
