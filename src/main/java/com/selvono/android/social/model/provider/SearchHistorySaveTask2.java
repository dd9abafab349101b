/*
 * Background task that records a keyword as a type 1 search history entry. It then returns
 * listRecent(1, 5), so one run both saves the entry and produces the list for the callback. The
 * task is built without an activity, and a new provider is opened on each run.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.model.face.Callback;

final class SearchHistorySaveTask2 extends ActivityTask {
    private final String keyword;
    final InformationProviderImpl outer;

    SearchHistorySaveTask2(final InformationProviderImpl outer, final Callback callback
    		,String keyword) {
        super(null, callback);
        this.outer = outer;
        this.keyword = keyword;
    }
    @Override
    public final Object request() {
    	SearchHistoryEntity searchHistory=new SearchHistoryEntity();
		searchHistory.setSearchName(keyword);
		searchHistory.setType(1);
    	SearchHistoryProvider dao = new SearchHistoryProvider();
        dao.saveSearchHistory(searchHistory);
        return dao.listRecent(1,5);
    }

}
