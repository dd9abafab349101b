/*
 * Marks one item read through the same markRead call as the list task, sending the id as text (for
 * example, 42 as "42"). The reply goes into result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	final class MarkReadTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final int id;

	MarkReadTask(SocialDataProvider provider, Activity activity, Callback callback,
			int id) {
			super(activity, callback);
			this.provider = provider;
			this.id = id;
	}

	 /** {@inheritDoc} */
	@Override
	public Object runInBackground() {
		  result = provider.dataSource.markRead(String.valueOf(this.id));
		  return null;
		}
	}
