/*
 * Finishes a follow request for HouseDetail3Activity. Both outcomes clear attentionPending and
 * hide the loading view. Success also marks the icon and houseDetail as followed and shows a
 * toast, while failure shows the given message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

class AttentionCallback implements Callback {
	HouseDetail3Activity activity;
	AttentionCallback(HouseDetail3Activity ac) {
		activity = ac;
	}

	@Override
	public void onSucceed(Object result) {
		activity.attentionPending = false;

		activity.updateAttentionIcon(true);
		activity.houseDetail.setIsAttention(true);
		activity.hideLoading();

		UiUtils.showToastOnUiThread(activity, "关注楼盘成功");
	}

	@Override
	public void onFail(String message) {
		activity.attentionPending = false;
		activity.hideLoading();
		UiUtils.showToastOnUiThread(activity, message);
	}

}
