/*
 * Background task that fetches one page of results for a keyword, scoped to the current city and
 * narrowed by a filter string.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 处理有关「关键字」的游偏移量分页请求
 * 
 */
final class KeywordPageLoader extends ActivityTask {
	private final String keyword;
	private final int pageIndex;
	private final String filter;

	KeywordPageLoader(InformationProviderImpl provider, Activity uiContext,
			Callback callback,
			String keyword, int pageIndex, String filter) {
		super(uiContext, callback);
		this.provider = provider;
		this.keyword = keyword;
		this.pageIndex = pageIndex;
		this.filter = filter;
	}

	private final InformationProviderImpl provider;

	@Override
	public final Object load() {
		// The city id is read at load time, not construction time. Both the id and the keyword are
		// sent as text, so a null keyword is sent as the text null. The page size comes from
		// UIHelper.
		int userId = SocialDataProvider.currentCityId();
		return provider.service.queryInformationResult(
				"" + userId, "" + keyword, pageIndex,
				UIHelper.defaultPageSize(), filter);
	}
}
