/*
 * Handles the first page of news search results. It hides the district list and its unlimited
 * button, shows the result list, replaces results with the response and binds a new
 * InformationAdapter2. On failure it only clears searching, ends the refresh and shows the
 * message.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.InformationAdapter2;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

final class NewsSearchLoadCallback implements Callback {
    final HouseNewsSearchActivity activity;

    NewsSearchLoadCallback(HouseNewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object data) {
        InformationWrapper wrapper = (InformationWrapper) data;
        activity.unlimitedButton.setVisibility(View.GONE);
        activity.districtList.setVisibility(View.GONE);
        activity.resultList.setVisibility(View.VISIBLE);
        activity.searching = false;
        // A page exactly UIHelper.defaultPageSize() long gets the footer, and the footer is
        // removed first so repeated searches never add it twice. hasMore is set false for a full
        // page and true for a shorter one, as NewsSearchResultCallback also does.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            ListView lv = (ListView) activity.resultList.getRefreshableView();
            lv.removeFooterView(activity.footerView);
            lv.addFooterView(activity.footerView);
            activity.hasMore = false;
        } else {
            activity.hasMore = true;
        }

        // results becomes the response list itself, which NewsSearchResultCallback later extends
        // with addAll.
        activity.results = wrapper.getResponse();
        activity.resultAdapter = new InformationAdapter2(
                activity, activity.results);
        activity.resultList.setAdapter(activity.resultAdapter);
        activity.resultList.onRefreshComplete();
    }

    @Override
    public void onFail(String message) {
        activity.searching = false;
        activity.resultList.onRefreshComplete();
        UiUtils.showToastOnUiThread(activity, message);
    }
}
