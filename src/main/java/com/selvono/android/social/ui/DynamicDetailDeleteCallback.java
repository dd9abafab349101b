/*
 * Finishes a dynamic delete started by DynamicDetailDeleteListener. Both outcomes dismiss the
 * loading dialog. Success clears activity.dynamic and leaves the screen through onBackPressed;
 * failure shows the error as a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DynamicDetailDeleteCallback implements Callback {
    final DynamicDetailDeleteListener listener;

    DynamicDetailDeleteCallback(DynamicDetailDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSucceed(Object data) {
        listener.activity.loadingDialog.dismiss();
        listener.activity.dynamic = null;
        listener.activity.onBackPressed();
    }

    @Override
    public final void onFail(String error) {
        listener.activity.loadingDialog.dismiss();
        UiUtils.showToastOnUiThread(listener.activity, error);
    }
}
