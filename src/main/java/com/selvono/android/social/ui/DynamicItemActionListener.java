/*
 * Handles actions on items of HouseDetail2Activity's newest-dynamics list, and each action looks
 * up dynamicNewestList by position. Reply and item clicks open DynamicNewestDetailActivity for
 * that entry. The favor action, for logged-in users only, records the item and its index and shows
 * the operate menu. Share builds a title, text, image and link and opens the share popup at
 * shareAnchor. Reply, share and item clicks catch any exception, such as an out-of-range position,
 * and log it under HomeTabFragment's name.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicActionListener;
import com.selvono.android.social.ui.fragment.HomeTabFragment;
import com.selvono.android.social.ui.utils.LogI;
import com.selvono.android.social.ui.utils.UIHelper;

final class DynamicItemActionListener implements DynamicActionListener {
    final HouseDetail2Activity activity;

    DynamicItemActionListener(HouseDetail2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReplyClick(int position) {
        try {
            // selectedNewest is stored on the activity, and the launch below reads its fields back
            // from there.
            activity.selectedNewest = activity.dynamicNewestList.get(position);
            DynamicNewestDetailActivity.launch(activity.activity, activity.selectedNewest.getLoupanId(), activity.selectedNewest.getId(), activity.selectedNewest.getLoupanName(), activity.selectedNewest.getLoupanImage(), activity.selectedNewest, false, activity.selectedNewest.isIsAdmin(), true);
        } catch (Exception ex) {
            LogI.e(HomeTabFragment.class.getName(), ex.getMessage());
        }
    }

    @Override
    public final void onFavorClick(int position) {
        if (UiUtils.redirectIfNotLoggedIn(activity.activity))
            return;
        activity.selectedNewest = activity.dynamicNewestList.get(position);
        // Both selections are set before showOperateMenu runs. This method has no try block, so an
        // out-of-range position throws here.
        activity.selectedIndex = position;
        activity.showOperateMenu();
    }

    @Override
    public final void onShare(int position) {
        try {
            activity.selectedNewest = activity.dynamicNewestList.get(position);
            String url = activity.selectedNewest.getShareLink();
            StringBuffer buffer = new StringBuffer();
            // The content joins fixed text with the poster's nickname, then their comment. The
            // title is getLoupanName(), the image is getLoupanImage() and the link is
            // getShareLink().
            buffer.append((new StringBuilder("\u6211\u5728\u697c\u5427\u53d1\u73b0\u4e86\u4e00\u4e2a\u4e0d\u9519\u7684\u697c\u76d8\uff1a")).append("\u7f51\u53cb").append(activity.selectedNewest.getNickName()).toString());
            buffer.append((new StringBuilder("\u8bf4:")).append(activity.selectedNewest.getComment()).append("\u3002").toString());
            String title = activity.selectedNewest.getLoupanName();
            String content = buffer.toString();
            String imageUrl = activity.selectedNewest.getLoupanImage();
            UIHelper.showSharePopup(activity, activity.shareAnchor, title, content, imageUrl, url, 0);
        } catch (Exception ex) {
            LogI.e(HomeTabFragment.class.getName(), ex.getMessage());
        }
    }

    @Override
    public final void onItemClick(int position) {
        try {
            DynamicNewest detail = activity.dynamicNewestList.get(position);
            DynamicNewestDetailActivity.launch(activity.activity, detail.getLoupanId(), detail.getId(), detail.getLoupanName(), detail.getLoupanImage(), detail, false, detail.isIsAdmin(), true);
        } catch (Exception ex) {
            LogI.e(HomeTabFragment.class.getName(), ex.getMessage());
        }
    }
}
