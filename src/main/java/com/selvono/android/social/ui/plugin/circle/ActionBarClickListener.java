/*
 * Routes taps in the comment list's options popup to actions on DynamicCommentListActivity,
 * choosing by the tapped view's id. The popup is dismissed first, even for an id that no case
 * matches.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

import java.util.Collections;

final class ActionBarClickListener implements View.OnClickListener {

	final DynamicCommentListActivity activity;

	ActionBarClickListener(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.sharePopup.dismiss();
		switch (view.getId()) {
		case 6:
			// 删除动态
			activity.showDeleteConfirm();
			break;
		case 2131233698:
			// 赞
			if (!UiUtils.redirectIfNotLoggedIn(activity.thisActivity)) {
				// Liking here passes supportButtonLayout to the activity's own onClick, so it goes
				// the same way as tapping that layout.
				activity.onClick(activity.supportButtonLayout);
			}
			break;
		case 2131233699:
			activity.showSharePopup();
			break;
		case 2131233700:
			// 举报
			if (!UiUtils.redirectIfNotLoggedIn(activity.activity)) {
				activity.showReportMenu();
			}
			break;
		case 2131233701:
			// 切换评论排序
			if (activity.startPage % 2 == 1) {
				activity.sharePopup.setSortMode(2);
			} else {
				activity.sharePopup.setSortMode(0);
			}
			if (activity.filterEnabled) {
				Collections.reverse(activity.displayComments);
				activity.commentAdapter.notifyDataSetChanged();
			}

			activity.startPage++;

			break;
		case 2131233702:
			activity.showPageJumpDialog();
			break;
		default:
			break;
		}
	}
}
