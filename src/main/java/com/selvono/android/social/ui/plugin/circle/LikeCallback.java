/*
 * Applies a completed like or unlike to the shared currentDynamic and the screen. Which one
 * happened is read from isIsSupport() before it is flipped. A supported dynamic becomes
 * unsupported, loses the current user from its supporter list and one from its count. Otherwise a
 * User copied from the current user is added and the count rises by one. Both paths then refresh
 * the count text and supporter views and set dataChanged.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class LikeCallback implements Callback {
	final DynamicCommentListActivity activity;

	LikeCallback(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object data) {
		// The support button is made clickable again on both success and failure.
		activity.supportButtonLayout.setClickable(true);
		DynamicCommentListActivity.dataChanged = true;
		if (DynamicCommentListActivity.currentDynamic.isIsSupport()) {
			// 取消赞
			DynamicCommentListActivity.currentDynamic.setIsSupport(false);
			// 处理赞用户列表中记录
			User tempUser = null;
			// The loop keeps the last entry whose userId matches the current user's id, and only
			// that entry is removed.
			for (int i = 0; i < DynamicCommentListActivity.currentDynamic.getKuaiXunSupports().size(); i++) {
				if (DynamicCommentListActivity.currentDynamic.getKuaiXunSupports().get(i).getUserId()
						.equals(ModelManager.getInstance().getAlbumStore().getCurrentUser()
								.getUserID())) {
					tempUser = DynamicCommentListActivity.currentDynamic.getKuaiXunSupports().get(i);
				}
			}
			if (tempUser != null) {
				DynamicCommentListActivity.currentDynamic.getKuaiXunSupports().remove(tempUser);
			}

			// The count is updated locally, for example 5 becomes 4 here or 6 on the like branch.
			DynamicCommentListActivity.currentDynamic.setSupportNum(
					DynamicCommentListActivity.currentDynamic.getSupportNum() - 1);
			activity.supportCountView.setCompoundDrawablesWithIntrinsicBounds(
					2130838797, 0, 0, 0);
			MessageDialogs.showMessage(activity.thisActivity, "取消赞成功");

		} else {
			// 赞
			DynamicCommentListActivity.currentDynamic.setIsSupport(true);
			User user = new User();
			user.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser()
					.getNickName());
			user.setUserIcon(ModelManager.getInstance().getAlbumStore().getCurrentUser()
					.getIcon());
			user.setUserId(ModelManager.getInstance().getAlbumStore().getCurrentUser()
					.getUserID());
			// 将自己加到List中
			DynamicCommentListActivity.currentDynamic.getKuaiXunSupports().add(user);

			DynamicCommentListActivity.currentDynamic.setIsSupport(true);
			DynamicCommentListActivity.currentDynamic.setSupportNum(
					DynamicCommentListActivity.currentDynamic.getSupportNum() + 1);
			activity.supportCountView.setCompoundDrawablesWithIntrinsicBounds(
					2130838796, 0, 0, 0);
			MessageDialogs.showMessage(activity.thisActivity, "点赞成功");
		}
		// The text is set after either branch. updateSupportUsers then works from the updated
		// supporter list.
		activity.supportCountView.setText(DynamicCommentListActivity.currentDynamic.getSupportNum() + "");
		activity.updateSupportUsers();
	}

	@Override
	public void onFail(String message) {
		activity.supportButtonLayout.setClickable(true);
		UiUtils.showToastOnUiThread(activity.thisActivity, message);
	}
}
