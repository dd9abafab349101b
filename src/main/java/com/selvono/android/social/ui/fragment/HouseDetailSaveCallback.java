/*
 * Reports the outcome of saving a house detail through the edit fragment's static activity.
 * Success shows a "modified successfully" dialog, and failure toasts the server message. Both
 * paths need HouseDetailEditFragment.activity to still be set.
 */
package com.selvono.android.social.ui.fragment;

import android.content.Intent;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class HouseDetailSaveCallback implements Callback {

	@Override
	public final void onSucceed(Object object) {
		Intent data = new Intent();
		data.putExtra("houseDetailData", HouseDetailEditFragment.houseDetail);
		MessageDialogs.showMessage(HouseDetailEditFragment.activity, "修改成功");
	}

	@Override
	public final void onFail(String msg) {
		UiUtils.showToastOnUiThread(HouseDetailEditFragment.activity,
				msg);
	}
}
