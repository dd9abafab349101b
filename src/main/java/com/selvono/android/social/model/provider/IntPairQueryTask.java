package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	/**
	 * Background query by an id and type pair through getEntityByIds. Both values are fixed at
	 * construction.
	 */
	final class IntPairQueryTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final int id, type;
	
		IntPairQueryTask(SocialDataProvider provider, Activity activity,
				Callback callback, int id, int type) {
			super(activity, callback);
			this.provider = provider;
			this.id = id;
			this.type = type;
		}
	
	 /** {@inheritDoc} */
	@Override
	public Object runInBackground() {
		return provider.dataSource.getEntityByIds(this.id, this.type);
	}
	
	}
