/*
 * Pages through keyword search results. The keyword is fixed at construction, and PagedApiTask
 * supplies the start and count of each page to queryPageByKeyword.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	final class PagedStringQueryTask extends PagedApiTask {
	  final SocialDataProvider provider;
	  private final String keyword;

		PagedStringQueryTask(SocialDataProvider provider, Activity activity,
				Callback callback, String keyword) {
			super(activity, callback);
			this.provider = provider;
			this.keyword = keyword;
			

	}

	 /** {@inheritDoc} */
	@Override
	public Object fetchPage(int start, int count) {
		
		return provider.dataSource.queryPageByKeyword(keyword, start, count);
	}
	
	}
