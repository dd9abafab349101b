/*
 * When the signature is saved, returns RESULT_OK with the activity's signature under the
 * "userSign" extra and leaves the screen. On failure it toasts the message and stays.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class ChangeSignatureCallback implements Callback {
    final ChangeSignatureActivity activity;

    ChangeSignatureCallback(ChangeSignatureActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object object) {
        Intent intent = new Intent();
        // signature is read when the reply arrives, so the caller gets the value the activity
        // holds at that moment.
        intent.putExtra("userSign", this.activity.signature);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.onBackPressed();
    }

    public final void onFail(String message) {
        UiUtils.showToastOnUiThread(this.activity, message);
    }
}
