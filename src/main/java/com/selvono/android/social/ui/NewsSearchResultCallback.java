/*
 * Handles a further page of search results. It appends the response to results and notifies
 * resultAdapter, both of which NewsSearchLoadCallback sets, so it must follow a first search. A
 * full page shows the load-more view, hides the no-more view and sets hasMore false. A shorter
 * page does the reverse and sets hasMore true, and a failure only shows a short toast.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

final class NewsSearchResultCallback implements Callback {
    final HouseNewsSearchActivity activity;

    NewsSearchResultCallback(HouseNewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSucceed(Object data) {
        InformationWrapper wrapper = (InformationWrapper) data;
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            activity.loadMoreView.setVisibility(View.VISIBLE);
            activity.noMoreView.setVisibility(View.GONE);
            activity.hasMore = false;
        } else {
            activity.loadMoreView.setVisibility(View.GONE);
            activity.noMoreView.setVisibility(View.VISIBLE);
            activity.hasMore = true;
        }
        activity.results.addAll(wrapper.getResponse());
        activity.resultAdapter.notifyDataSetChanged();

    }
}
