/*
 * Handles the four row actions of the loushi list: opening the detail screen, sharing, starting a
 * comment and opening the operate menu. Share, comment and menu first store the row's item in
 * activity.selectedDynamic, which the menu actions and delete callback read later. The first three
 * catch any exception, such as a bad position or a failed cast, and only log its message.
 * onMenuClick has no such guard.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGou;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.ItemActionListener;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.fragment.HomeTabFragment;
import com.selvono.android.social.ui.utils.LogI;
import com.selvono.android.social.ui.utils.UIHelper;

final class DynamicLoushiListItemListener implements ItemActionListener {
    final DynamicLoushiListActivity activity;

    DynamicLoushiListItemListener(DynamicLoushiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        try {
            DynamicKuaiDiDaoGou dynamicKuaiDiDaoGou = (DynamicKuaiDiDaoGou) activity.dynamicList.get(position);
            // The detail screen receives the item itself along with its ids, name, image and admin
            // flag.
            DynamicLoushiDetailActivity.launch(activity, dynamicKuaiDiDaoGou.getLoupanId(),
                    dynamicKuaiDiDaoGou.getKuaiXunId(), dynamicKuaiDiDaoGou.getLoupanName(),
                    dynamicKuaiDiDaoGou.getLoupanImage(), dynamicKuaiDiDaoGou, dynamicKuaiDiDaoGou.isIsAdmin());

        } catch (Exception e) {
            LogI.e(HomeTabFragment.class.getName(), e.getMessage());

        }

    }

    @Override
    public final void onShare(int position) {
        try {
            activity.selectedDynamic = (DynamicKuaiDiDaoGou) activity.dynamicList.get(position);
            String url = activity.selectedDynamic.getShareLink();

            // The share text joins a fixed lead-in, the item's KuaiXunSupports value and its
            // comment, with a full stop appended.
            String content = new StringBuffer().append("我在楼吧发现了一个不错的楼盘：网友")
                    .append(activity.selectedDynamic.getKuaiXunSupports()).append("说:")
                    .append(activity.selectedDynamic.getComment() + "。").toString();

            String title = activity.selectedDynamic.getLoupanName();
            UIHelper.showSharePopup(activity, activity.container, title, content,
                    activity.selectedDynamic.getLoupanImage(), url, 0);
        } catch (Exception e) {
            LogI.e(HomeTabFragment.class.getName(), e.getMessage());
        }
    }

    @Override
    public final void onReplyClick(int position) {
        try {
            activity.selectedDynamic = (DynamicKuaiDiDaoGou) activity.dynamicList.get(position);
            // A user who is not logged in is redirected and no comment is bound; selectedDynamic
            // is already set by then.
            if (UiUtils.redirectIfNotLoggedIn(activity)) {
                return;
            }

            MutualCommentEntity comment = new MutualCommentEntity();
            comment.setLoupanId(activity.selectedDynamic.getLoupanId());
            comment.setCommentUserId(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
            comment.setCommentDynamicId(activity.selectedDynamic.getKuaiXunId());
            // Ref id 0 marks a top-level comment on the item rather than a reply.
            comment.setCommentRefId(0);
            activity.listHelper.bind(comment);
        } catch (Exception e) {
            LogI.e(HomeTabFragment.class.getName(), e.getMessage());

        }

    }

    @Override
    public final void onMenuClick(int position) {
        activity.selectedDynamic = (DynamicKuaiDiDaoGou) activity.dynamicList.get(position);
        // sortMode receives the row position here; menu id 3 later passes it on to the edit
        // screen.
        activity.sortMode = position;
        activity.showOperateMenu();

    }
}
