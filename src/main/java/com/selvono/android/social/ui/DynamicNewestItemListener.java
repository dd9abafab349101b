/*
 * Handles the row actions of the newest list. Item and reply taps both open
 * DynamicNewestDetailActivity for the row and differ only in the boolean passed after the item.
 * Share builds share text and shows the share popup. The favor action stores the row and its
 * position and opens the operate menu. Share, reply and favor overwrite activity.dynamic with the
 * tapped row, and the delete dialog reads that field later.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicActionListener;
import com.selvono.android.social.ui.utils.UIHelper;

final class DynamicNewestItemListener implements DynamicActionListener {
    final DynamicNewestActivity activity;

    DynamicNewestItemListener(DynamicNewestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        // Any exception, such as a bad position or a failed cast, is swallowed and nothing opens.
        try {
            DynamicNewest dynamic = (DynamicNewest) activity.dynamicList.get(position);
            DynamicNewestDetailActivity.launch(activity, activity.loupanId, dynamic.getId(),
                    activity.loupanName, activity.loupanImage, dynamic, false, dynamic.isIsAdmin(), false);

        } catch (Exception e) {

        }

    }

    @Override
    public final void onShare(int position) {
        activity.dynamic = (DynamicNewest) activity.dynamicList.get(position);
        String url = activity.dynamic.getShareLink();
        String content = new StringBuffer().append("我在楼吧发现了一个不错的楼盘：网友")
                .append(activity.dynamic.getNickName()).append("说:")
                .append(activity.dynamic.getComment() + "。").toString();

        String title = activity.dynamic.getLoupanName();

        // JiFenData.setJiFenData is called only for a logged-in user, with that user's id and the
        // row's LoupanId; guests get the popup without it.
        if (UiUtils.isLoggedIn()) {
            JiFenData.setJiFenData(7, ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID(),
                    activity.dynamic.getLoupanId(), 11);
        }
        UIHelper.showSharePopup(activity, activity.topBar, title, content, activity.dynamic
                .getLoupanImage(), url, 0);
    }

    @Override
    public final void onReplyClick(int position) {
        // activity.dynamic is set outside the try, so a bad position throws here instead of being
        // swallowed.
        activity.dynamic = (DynamicNewest) activity.dynamicList.get(position);
        try {
            DynamicNewest dynamic = (DynamicNewest) activity.dynamicList.get(position);
            DynamicNewestDetailActivity.launch(activity, activity.loupanId, dynamic.getId(),
                    activity.loupanName, activity.loupanImage, dynamic, true, dynamic.isIsAdmin(), false);

        } catch (Exception e) {

        }
    }

    @Override
    public final void onFavorClick(int position) {
        activity.dynamic = (DynamicNewest) activity.dynamicList.get(position);
        activity.selectedPosition = position;
        activity.showOperateMenu();
    }
}
