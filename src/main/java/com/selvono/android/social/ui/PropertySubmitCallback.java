/*
 * Reply handler for the property registration submit. Success shows a fixed toast and finishes
 * RegisterPropertyActivity. Failure switches the screen back to its content and toasts text built
 * from the failure message by StringHelper.feedbackContent.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class PropertySubmitCallback implements Callback {
	final RegisterPropertyActivity activity;

	PropertySubmitCallback(RegisterPropertyActivity registerPropertyActivity) {
		activity = registerPropertyActivity;
	}

	@Override
	public final void onSucceed(Object result) {
		UiUtils.showToastOnUiThread(activity.activity, "提交成功请等待审核通过");
		activity.finish();
	}

	@Override
	public final void onFail(String result) {
		activity.showContent();
		UiUtils.showToastOnUiThread(activity.activity, StringHelper.feedbackContent(result));
	}
}
