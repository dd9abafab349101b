/*
 * Finishes an email change. Success closes the keyboard and the progress dialog, returns RESULT_OK
 * and leaves through onBackPressed. Failure closes the dialog and toasts the message after it
 * passes through StringHelper.feedbackContent.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class ChangeEmailCallback implements Callback {
    final ChangeEmailActivity activity;

    ChangeEmailCallback(ChangeEmailActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object object) {
        // The keyboard is closed before the dialog closes and the screen leaves.
        UIHelper.hiddenSoftInputWindow(this.activity.emailInput);
        this.activity.progressDialog.dismiss();
        // The result is set before onBackPressed finishes the screen, so the caller receives
        // RESULT_OK.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.onBackPressed();
    }

    public final void onFail(String message) {
        this.activity.progressDialog.dismiss();
        UiUtils.showToastOnUiThread(this.activity, StringHelper.feedbackContent(message));
    }
}
