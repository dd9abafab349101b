/*
 * Result callback for image actions on HouseImageListActivity. Success shows a fixed message
 * dialog and failure shows the failure message in a long toast. Neither path changes the image
 * list.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class OperationSuccessCallback implements Callback {
    final HouseImageListActivity activity;

    OperationSuccessCallback(HouseImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object data) {
        MessageDialogs.showMessage(activity, "操作成功！");
    }

    @Override
    public final void onFail(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
