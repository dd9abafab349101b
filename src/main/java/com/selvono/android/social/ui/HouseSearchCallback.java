/*
 * Applies a house search result to SearchHouseActivity. On success it replaces activity.houses
 * with a fresh list holding the response and hands it to the adapter. The page size then decides
 * whether more pages may follow, which sets the paging flags and the footer. On failure it shows a
 * toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class HouseSearchCallback implements Callback {
    final SearchHouseActivity activity;
    
    HouseSearchCallback(SearchHouseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSucceed(Object result) {
        HouseWrapper rsp = (HouseWrapper) result;
        activity.houses = new ArrayList<>();
        activity.houses.addAll(rsp.getResponse());

        activity.adapter.setItems(activity.houses);
        // A short page means the data ran out: if defaultPageSize() returned 10, 7 results set
        // loadingMore to true and hide the footer, while 10 results show the footer.
        if (rsp.getResponse().size() < UIHelper.defaultPageSize()) {
            activity.loadingMore = true;
            activity.footerView.setVisibility(View.GONE);
        } else {
            activity.loadingMore = false;
            activity.refreshing = false;
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
            activity.footerView.setVisibility(View.VISIBLE);
        }

        // An empty response has already taken the short-page branch above, so the footer is hidden
        // while progressView shows.
        if (rsp.getResponse().size() <= 0) {
            activity.progressView.setVisibility(View.VISIBLE);
        } else {
            activity.progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFail(String error) {
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(error));
    }
}
