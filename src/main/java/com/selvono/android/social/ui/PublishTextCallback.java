/*
 * Finishes the text publishing screen on success and returns the created comment to the caller
 * with RESULT_OK, under the extra key "data". On failure it shows a toast and the screen stays
 * open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class PublishTextCallback implements Callback {

	final PublishTextActivity activity;
	
	PublishTextCallback(PublishTextActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSucceed(Object result) {
		CommentWrapper2 wrapper = (CommentWrapper2) result;
		Intent _data = new Intent();
		// The comment object goes into the intent as an extra, so its type must be one that
		// Intent.putExtra accepts, such as Serializable or Parcelable.
		_data.putExtra("data", wrapper.getResponse());
		activity.setResult(Activity.RESULT_OK, _data);
		activity.finish();
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
	}
	
	@Override
	public void onFail(String code) {
		UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(code));
	}
}
