package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	/**
	 * Background query by id, type and content through getEntityByPageAndText. All three are
	 * fixed at construction, so each query needs a new task.
	 */
	final class StringIntQueryTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final String content;
	  private final int id, type;

		StringIntQueryTask(SocialDataProvider provider, Activity activity, Callback callback,
				int id, int type, String content) {
			super(activity, callback);
			this.provider = provider;
			this.id = id;
			this.type = type;
			this.content = content;
		}
			  
		/** {@inheritDoc} */
		@Override
		public Object runInBackground() {
			return provider.dataSource.getEntityByPageAndText(this.id, this.type, this.content);
		}

	}
