/*
 * Result callback for a setting action on HouseImageListActivity. Success shows a fixed
 * confirmation dialog and failure shows the failure message in a long toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class SetSuccessCallback implements Callback {
    final HouseImageListActivity activity;

    SetSuccessCallback(HouseImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object data) {
        MessageDialogs.showMessage(activity, "设置成功");
    }

    @Override
    public final void onFail(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
