package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * 处理有关「关键字」的分页请求
 */
final class PagedKeywordLoader extends ApiAsyncTask<InformationWrapper> {
	private final String keyword;
	private final int pageIndex, pageSize;

	/**
	 * Besides the usual callback it takes a second callback and a cache file name, both passed
	 * straight to ApiAsyncTask.
	 */
	PagedKeywordLoader(InformationProviderImpl provider, Activity uiContext,
			Callback callback,
			Callback cacheReadCallback,
			String cacheFileName,
			String keyword, int pageIndex, int pageSize) {
		super(uiContext, callback, cacheReadCallback, cacheFileName);
		this.provider = provider;
		this.keyword = keyword;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	private final InformationProviderImpl provider;

	@Override
	public final InformationWrapper request() {
		// The current city's id is read at request time and sent as a string, so a city change
		// between construction and execution is picked up.
		return provider.service.queryInformationByPair(
				String.valueOf(SocialDataProvider.currentCityId()),
				keyword, pageIndex, pageSize);
	}
}
