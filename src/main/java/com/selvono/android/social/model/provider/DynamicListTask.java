package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;

	/**
	 * Loads the current city's circle posts, of one loupan or (loupanId 0) of all.
	 */
	final class DynamicListTask extends ApiAsyncTask<DynamicWrapper> {
	  final SocialDataProvider provider;
	  private final String keyword;
	  private final String category;
	  private final int pageSize;
	  private final long timestamp;
	  private final int loupanId, flags;
	
	DynamicListTask(SocialDataProvider provider, Activity activity, Callback callback, Callback secondCallback, String s, String keyword, String category,int pageSize,
			long timestamp, int flags, int loupanId) {
		   super(activity, callback, secondCallback, s);
		   this.provider = provider;
		   this.loupanId = loupanId;
		   this.keyword = keyword;
		   this.category =	category;
		   this.pageSize = pageSize;
		   this.timestamp = timestamp;
		   this.flags = flags;
	}
	
	 /** {@inheritDoc} */
	@Override
	public DynamicWrapper request() {
		 // The city is read when request() runs, not when the task is built.
		 final int cityId = SocialDataProvider.currentCityId();
			return provider.dataSource.getDynamicList(cityId, loupanId, keyword, category, pageSize,
					timestamp, flags);
	}
	
	}
