/*
 * Completes an unfollow started by CancelAttentionDialogListener, reaching the activity through
 * that listener. Both outcomes clear attentionPending and hide loading. Success also marks the
 * icon and houseDetail as not followed and shows a toast, while failure shows the given message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

class CancelAttentionCallback implements Callback {
	
	CancelAttentionDialogListener dialogListener;
	CancelAttentionCallback(CancelAttentionDialogListener listener) {
		dialogListener = listener;
	}

	@Override
	public void onSucceed(Object result) {
		dialogListener.activity.attentionPending = false;
		dialogListener.activity.hideLoading();
		dialogListener.activity.updateAttentionIcon(false);
		dialogListener.activity.houseDetail.setIsAttention(false);
		UiUtils.showToastOnUiThread(dialogListener.activity, "取消关注楼盘成功");
	}

	@Override
	public void onFail(String message) {
		dialogListener.activity.attentionPending = false;
		dialogListener.activity.hideLoading();
		UiUtils.showToastOnUiThread(dialogListener.activity, message);
	}

}
