/*
 * Reports the result of saving house details. Success shows a message dialog saying the change
 * succeeded, and failure shows the returned message as a long toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class ManageDetailSaveCallback implements Callback {

    final ManageDetailActivity activity;

    ManageDetailSaveCallback(ManageDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {

        MessageDialogs.showMessage(this.activity, "修改成功");
    }

    @Override
    public final void onFail(String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
    }
}
