/*
 * Handles the first page of forum posts for HouseDetail2Activity. It replaces forumList and sets
 * hasMoreForum and forumTab from the page length. It then builds the footer text, the action popup
 * and a new DynamicListAdapter3, and puts houseDetail into the activity's intent. Only when the
 * forum tab (256) is current does it switch footers, show the page tab and attach the adapter;
 * otherwise these results are just stored on the activity.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
import com.selvono.android.social.ui.entity.TrendsType;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MessagePopupWindow;

import java.util.LinkedList;

final class TrendsFirstPageCallback implements Callback {
    final HouseDetail2Activity activity;

    TrendsFirstPageCallback(HouseDetail2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object wrapper) {
        DynamicWrapper result = (DynamicWrapper)wrapper;
        // A new list is created rather than the old one cleared, so this page fully replaces any
        // earlier posts in forumList.
        activity.forumList = new LinkedList<>();
        // For example, if defaultPageSize() returns 20, then 12 posts give forumTab 0 and 20 posts
        // give forumTab 1.
        if (result.getResponse().size() < UIHelper.defaultPageSize()) {
            activity.hasMoreForum = true;
            activity.forumTab = 0;
        } else {
            activity.hasMoreForum = false;
            activity.forumTab = 1;
        }
        activity.forumList.addAll(result.getResponse());
        activity.forumFooterText = String.format(activity.getResources().getString(R.string.trends_count), result.getTotalsize());
        activity.actionPopup = new MessagePopupWindow(activity, activity);
        Intent intent = activity.getIntent();
        intent.putExtra("house", activity.houseDetail);
        intent.putExtra("IsSelf", false);
        activity.forumAdapter = new DynamicListAdapter3(activity, activity.forumList, activity.actionPopup, activity.clickListener, TrendsType.SPEC_TRENDS);
        if (activity.currentTab == 256) {
            // The old footer is saved into previousFooter before each change, and nothing is
            // updated when the footer already matches the target.
            if (activity.forumTab == 0 && activity.currentFooter != 16) {
                activity.previousFooter = activity.currentFooter;
                activity.currentFooter = 16;
                activity.updateFooters();
            } else if (activity.forumTab == 1 && activity.currentFooter != 0) {
                activity.previousFooter = activity.currentFooter;
                activity.currentFooter = 0;
                activity.updateFooters();
            }
            activity.filterView.setText(activity.forumFooterText);
            activity.pageTabView.setVisibility(View.VISIBLE);
            // The progress footer is removed before the adapter is attached.
            activity.listView.removeFooterView(activity.progressFooter);
            activity.listView.setAdapter(activity.forumAdapter);
        }
    }

    @Override
    public final void onFail(String msg) {
        UiUtils.showToastOnUiThread(activity, msg);
    }
}
