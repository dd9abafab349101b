package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	/**
	 * Background lookup by id and type through getEntityByPage. Both values are fixed when the
	 * task is built.
	 */
	final class IntPairLookupTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final int id, type;
	
		IntPairLookupTask(SocialDataProvider provider, Activity activity, Callback callback,
				int id, int type) {
			super(activity, callback);
			this.provider = provider;
			this.id = id;
			this.type = type;
			}
	
	 /** {@inheritDoc} */
	@Override
	public Object runInBackground() {
		return provider.dataSource.getEntityByPage(id, type);
	}
	
	}
