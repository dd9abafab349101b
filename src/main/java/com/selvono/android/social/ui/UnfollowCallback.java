/*
 * Finishes the unfollow started by UnfollowConfirmListener. Either outcome clears attentionPending
 * and hides the loading views. Only on success are the attention button and houseDetail's
 * attention flag set to false and a fixed confirmation toast shown. On failure the server message
 * is toasted and the follow state stays as it was.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class UnfollowCallback implements Callback {
	final UnfollowConfirmListener unfollowListener;

	UnfollowCallback(UnfollowConfirmListener unfollowConfirmListener) {
		unfollowListener = unfollowConfirmListener;
	}

	@Override
	public final void onSucceed(Object result) {
		unfollowListener.activity.attentionPending = false;
        unfollowListener.activity.hideAll();
        unfollowListener.activity.updateAttentionButton(false);
        unfollowListener.activity.houseDetail.setIsAttention(false);
        UiUtils.showToastOnUiThread(unfollowListener.activity, "取消关注楼盘成功");
	}

	@Override
	public final void onFail(String message) {
		unfollowListener.activity.attentionPending = false;
        unfollowListener.activity.hideAll();
        UiUtils.showToastOnUiThread(unfollowListener.activity, message);
	}
}
