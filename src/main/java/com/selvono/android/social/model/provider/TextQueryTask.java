package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	/**
	 * Background text search. Start, count and text are fixed at construction and passed to
	 * getEntityWithText unchanged.
	 */
	final class TextQueryTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final String text;
	  private final int start, count;
	
		TextQueryTask(SocialDataProvider provider, Activity activity,
				Callback callback, int start, int count, String text) {
			super(activity, callback);
				this.provider = provider;
				this.start = start;
				this.count = count;
				this.text = text;
		}

		 /** {@inheritDoc} */
		@Override
		public Object runInBackground() {
			return provider.dataSource.getEntityWithText(start,count,text);
		}

	}
