/*
 * Handles a further page of the agent list. It first clears loadingMore so that another page can
 * be requested. A non-empty page is appended to the entries, and the adapter is notified. A null
 * or empty page shows the footer text and sets hasMore, which stops HouseListScrollListener from
 * requesting more. A failure only clears loadingMore and shows the error as a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfJJRListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class HouseListNextPageCallback implements Callback {

    private final EsfJJRListActivity activity;

    HouseListNextPageCallback(EsfJJRListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        EsfJJRListWrapper listResult = (EsfJJRListWrapper) result;
        activity.loadingMore = false;
        if (listResult.getResponse() != null
                && listResult.getResponse().size() != 0) {
            activity.entries.addAll(listResult.getResponse());
            activity.listAdapter.notifyDataSetChanged();
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.footerText.setVisibility(View.VISIBLE);
            activity.hasMore = true;
        }
    }

    @Override
    public final void onFail(String error) {
        activity.loadingMore = false;
        UiUtils.showToastOnUiThread(activity, error);
    }
}
