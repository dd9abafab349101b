/*
 * Dialog button handler that calls the property's sale phone. It records a statistics event, saves
 * a recent-contact entry through the message store, then dials and dismisses the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.UIHelper;

class CallConsultantListener implements android.content.DialogInterface.OnClickListener {
	HouseDetail3Activity activity;
	CallConsultantListener(HouseDetail3Activity ac) {
		activity = ac;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 记录拨打电话事件
		EventStatistics.umengStatistics(EventStatistics.EventEnum.Call);

		// 拨打电话记录发送
		ModelManager.getInstance().getMessageStore().saveRecentContact(activity.activity, new CallConsultantCallback(this), activity.salePhone, activity.houseDetail
				.getLoupanName(), 1, AppUtils2.currentTimestamp(),
				activity.houseDetail.getLoupanId());
		// Dialing does not wait for the save to finish, and the save's callback ignores the
		// outcome.
		UIHelper.callPhone(activity.activity, activity.salePhone);
		dialog.dismiss();
	}

}
