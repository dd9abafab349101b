/*
 * Appends a later page of forum posts for HouseDetail2Activity and refreshes the adapter. Both
 * outcomes clear loadingForum so that another page can be requested, and a failure only toasts.
 * The page length sets hasMoreForum and forumTab, and when the forum tab (256) is current the
 * footer becomes 1 for forumTab 16 or 0 for forumTab 1.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class TrendsNextPageCallback implements Callback {
    final HouseDetail2Activity activity;

    TrendsNextPageCallback(HouseDetail2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object wrapper) {
        DynamicWrapper result = (DynamicWrapper)wrapper;
        activity.loadingForum = false;
        if (result.getResponse().size() < UIHelper.defaultPageSize()) {
            activity.hasMoreForum = true;
            activity.forumTab = 16;
        } else {
            activity.hasMoreForum = false;
            activity.forumTab = 1;
        }
        // This adds to the existing list, so forumList and forumAdapter from the first page must
        // already exist.
        activity.forumList.addAll(result.getResponse());
        if(activity.currentTab == 256) {
            if (activity.forumTab == 16 && activity.currentFooter != 1) {
                activity.previousFooter = activity.currentFooter;
                activity.currentFooter = 1;
                activity.updateFooters();
            } else if (activity.forumTab == 1 && activity.currentFooter != 0) {
                activity.previousFooter = activity.currentFooter;
                activity.currentFooter = 0;
                activity.updateFooters();
            }
        }
        // The refresh runs whatever tab is current.
        activity.forumAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String msg) {
        activity.loadingForum = false;
        UiUtils.showToastOnUiThread(activity, msg);
    }
}
