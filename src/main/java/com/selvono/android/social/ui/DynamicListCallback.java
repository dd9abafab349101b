/*
 * Receives the first page of posts for the talk screen. On success it replaces the activity's post
 * list with the response and uses the page size to decide whether more pages may exist. It then
 * builds a fresh DynamicListAdapter3 and shows the content. On failure it ends the refresh, shows
 * a toast and still shows the content. Both paths reset the refreshing state through
 * LouShiTalkActivity.resetRefreshing.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
import com.selvono.android.social.ui.entity.TrendsType;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.LinkedList;

final class DynamicListCallback implements Callback {
    final LouShiTalkActivity activity;

    DynamicListCallback(LouShiTalkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        DynamicWrapper wrapper = (DynamicWrapper) result;

        LouShiTalkActivity.resetRefreshing(this.activity);

        // A new list is created rather than the old one cleared, so the adapter built below holds
        // only this list.
        this.activity.dynamicList = new LinkedList<Dynamic>();

        this.activity.dynamicList.addAll(wrapper.getResponse());
        ListView listView = (ListView) this.activity.refreshListView.getRefreshableView();

        // The footer is removed first so the branch below can add it at most once, without
        // stacking a second copy.
        listView.removeFooterView(this.activity.footerView);

        // A full page means more items may follow
        if (this.activity.dynamicList.size() == UIHelper.defaultPageSize()) {
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.footerErrorView.setVisibility(View.GONE);
            listView.addFooterView(this.activity.footerView);
            this.activity.isLastPage = false;
        } else {
            this.activity.emptyView.setVisibility(View.GONE);
            this.activity.footerErrorView.setVisibility(View.VISIBLE);
            // A short page, including an empty one, marks the last page. For example, with a page
            // size of 10, ten items keep the footer while seven set isLastPage.
            this.activity.isLastPage = true;
        }
        this.activity.getIntent().putExtra("IsSelf", true);

        // The adapter is rebuilt because dynamicList now points to a new list object.
        this.activity.dynamicAdapter = new DynamicListAdapter3(
                this.activity,
                this.activity.dynamicList,
                this.activity.shareMenu,
                this.activity.replyClickListener,
                TrendsType.SPEC_TRENDS);

        this.activity.refreshListView.setAdapter(this.activity.dynamicAdapter);

        this.activity.refreshListView.onRefreshComplete();
        this.activity.showContent();
    }

    @Override
    public final void onFail(String message) {
        this.activity.refreshListView.onRefreshComplete();

        LouShiTalkActivity.resetRefreshing(this.activity);

        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();

        this.activity.showContent();
    }
}
