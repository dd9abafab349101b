package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;

	/**
	 * Loads a dynamic list; offset is always 0, so every run asks for the first page.
	 */
	final class DynamicListTask extends ApiAsyncTask<DynamicWrapper> {
	  final SocialDataProvider provider;
	  private final String keyword;
	  private final String category;
	  private final int pageSize;
	  private final long timestamp;
	  private final int offset, flags;
	
	DynamicListTask(SocialDataProvider provider, Activity activity, Callback callback, Callback secondCallback, String s, String keyword, String category,int pageSize,
			long timestamp, int flags) {
		   super(activity, callback, secondCallback, s);
		   this.provider = provider;
		   this.offset = 0;
		   this.keyword = keyword;
		   this.category =	category;
		   this.pageSize = pageSize;
		   this.timestamp = timestamp;
		   this.flags = flags;
	}
	
	 /** {@inheritDoc} */
	@Override
	public DynamicWrapper request() {
		 // The user ID is read when request() runs, not when the task is built.
		 final int userID = SocialDataProvider.currentUserId();
			return provider.dataSource.getDynamicList(userID, offset, keyword, category, pageSize,
					timestamp, flags);
	}
	
	}
