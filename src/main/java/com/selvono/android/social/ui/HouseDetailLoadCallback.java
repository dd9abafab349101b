/*
 * Receives one page of dynamics for the house detail screen, appends it to the activity's
 * dynamicList and hands the whole list to the comment adapter. The page's size, compared with
 * UIHelper.defaultPageSize(), sets hasMoreComments, commentTab and the wanted footer. Footer
 * changes go through updateFooters. Both outcomes clear loadingComments.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class HouseDetailLoadCallback implements Callback {
    final HouseDetail2Activity activity;

    HouseDetailLoadCallback(HouseDetail2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object data) {
        DynamicWrapper dw = (DynamicWrapper)data;
        activity.loadingComments = false;
        // Example: if defaultPageSize() returned 20, a page of 12 gives hasMoreComments true,
        // commentTab 16 and footer 1. A full page of 20 gives false, 1 and footer 0.
        if(dw.getResponse().size() < UIHelper.defaultPageSize()) {
            activity.hasMoreComments = true;
            activity.commentTab = 16;
        } else {
            activity.hasMoreComments = false;
            activity.commentTab = 1;
        }
        activity.dynamicList.addAll(dw.getResponse());
        // Footers are refreshed only when currentFooter actually changes, and previousFooter keeps the
        // value it had before.
        if(activity.commentTab == 16 && activity.currentFooter != 1) {
            activity.previousFooter = activity.currentFooter;
            activity.currentFooter = 1;
            activity.updateFooters();
        } else if(activity.commentTab == 1 && activity.currentFooter != 0) {
            activity.previousFooter = activity.currentFooter;
            activity.currentFooter = 0;
            activity.updateFooters();
        }
        activity.commentAdapter.setItems(activity.dynamicList);
    }

    @Override
    public final void onFail(String s) {
        activity.loadingComments = false;
        UiUtils.showToastOnUiThread(activity, s);
    }
}
