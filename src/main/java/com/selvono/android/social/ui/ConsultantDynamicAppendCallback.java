/*
 * Appends a further page of posts to the activity's dynamics list and hands the whole list back to
 * the adapter; on failure it only toasts the error text, leaving the list unchanged.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class ConsultantDynamicAppendCallback implements Callback {
	final PropertyConsultantInfoActivity activity;
	ConsultantDynamicAppendCallback(PropertyConsultantInfoActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void onSucceed(Object data) {
		final DynamicWrapper response = (DynamicWrapper) data;
		// If no first page has been stored yet, the appended page is dropped rather than becoming
		// the list.
		if (this.activity.dynamics != null) {
			this.activity.dynamics.addAll(response.getResponse());
			this.activity.adapter.setDynamics(this.activity.dynamics);
		}
	}

	@Override
	public void onFail(String errorMsg) {
		UiUtils.showToastOnUiThread(this.activity.activity, StringHelper.feedbackContent(errorMsg));
	}

}
