/*
 * Shows the saved search history once it loads. A null or empty list, or a failure, leaves the
 * result list with no adapter; otherwise the clear button is shown, the hint footer added and a
 * new SearchHistoryAdapter installed.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.model.face.Callback;

import java.util.List;

final class SearchHistoryCallback implements Callback {

    final NewsSearchActivity activity;

    SearchHistoryCallback(NewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        // The result must be a list; anything else throws ClassCastException.
        List<SearchHistoryEntity> entities = (List<SearchHistoryEntity>) result;

        if (entities == null || entities.size() == 0) {
            activity.resultList.setAdapter(null);
        } else {
            activity.historyClearButton.setVisibility(View.VISIBLE);
            // The footer goes in before setAdapter, which ListView on older Android versions
            // requires.
            activity.resultList.addFooterView(activity.hintView);

            activity.historyAdapter = new SearchHistoryAdapter(activity, entities);
            activity.resultList.setAdapter(activity.historyAdapter);
        }
    }

    @Override
    public final void onFail(String message) {
        activity.resultList.setAdapter(null);
    }
}
