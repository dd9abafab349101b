/*
 * Returns the edited description to the caller: it hides the keyboard, puts contentEdit's text
 * under the "detailDescription" extra, sets RESULT_OK and finishes the activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

final class PublishXXJSConfirmClickListener implements View.OnClickListener {

	PublishXXJSConfirmClickListener(EsfPublishXXJSActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.hideKeyboard(activity);
		Intent data = new Intent();
		data.putExtra("detailDescription",
				activity.contentEdit.getText().toString());
		// The result must be set before finish() for the caller to receive it.
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

	final EsfPublishXXJSActivity activity;
}
