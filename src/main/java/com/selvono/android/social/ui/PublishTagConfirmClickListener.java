package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

final class PublishTagConfirmClickListener implements View.OnClickListener {

	PublishTagConfirmClickListener(EsfPublishTagActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Returns the built tag to the caller as the "tag" extra with RESULT_OK.
	 */
	@Override
	public final void onClick(View v) {
		UiUtils.hideKeyboard(activity);
		// collectTags runs before tagBuilder is read, so the extra reflects the builder after this call.
		EsfPublishTagActivity.collectTags(activity);
		Intent data = new Intent();
		data.putExtra("tag", activity.tagBuilder.toString());
		activity.setResult(Activity.RESULT_OK, data);
		// setResult must come before finish, or the caller never receives the data.
		activity.finish();
	}

	final EsfPublishTagActivity activity;
}
