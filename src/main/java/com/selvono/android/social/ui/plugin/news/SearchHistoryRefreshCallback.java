/*
 * Reloads the search history into the result list. The hint footer is removed first and added back
 * only when there is history, so repeated refreshes keep at most one footer. A null or empty list
 * clears the adapter; a failure is ignored and leaves the list as it was.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.model.face.Callback;

import java.util.List;

final class SearchHistoryRefreshCallback implements Callback {

    final NewsSearchActivity activity;

    SearchHistoryRefreshCallback(NewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        List<SearchHistoryEntity> entities = (List<SearchHistoryEntity>) result;

        // removeFooterView just returns false when the footer is absent, so this is harmless on
        // the first load.
        activity.resultList.removeFooterView(activity.hintView);

        if (entities == null || entities.size() == 0) {
            activity.resultList.setAdapter(null);
        } else {
            // Added before setAdapter, which ListView on older Android versions requires.
            activity.resultList.addFooterView(activity.hintView);

            activity.historyAdapter = new SearchHistoryAdapter(activity, entities);

            activity.historyClearButton.setVisibility(View.VISIBLE);
            activity.resultList.setAdapter(activity.historyAdapter);
        }
    }

    @Override
    public final void onFail(String message) {
    }
}
