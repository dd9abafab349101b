/*
 * Sends one id to the data source's submitId as a decimal string (for example, 15 as "15") and
 * keeps the reply in the inherited result field.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	final class StringIdTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final int id;

		StringIdTask(SocialDataProvider provider, Activity activity, Callback callback,
				int id) {
			super(activity, callback);
				this.provider = provider;
				this.id = id;
		}

		 /** {@inheritDoc} */
		@Override
		public Object runInBackground() {
			 result = provider.dataSource.submitId(String.valueOf(this.id));
			  return null;
		}

	}
