/*
 * Handles the result of a step that yields an open id. On success it stores the id on the activity
 * and passes it, with the bind type, to the album store's bindAccount, which reports to
 * accountInfoCallback. On failure it dismisses the loading dialog, clears the pending id and shows
 * the message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class AccountBindCallback implements Callback {

    final AccountBoundActivity activity;

    AccountBindCallback(AccountBoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        // The result must be a String, or the cast throws ClassCastException.
        String value = (String) result;
        // Stored before the bind call so pendingOpenId already holds the id while binding runs.
        activity.pendingOpenId = value;
        ModelManager.getInstance().getAlbumStore()
                .bindAccount(activity.activity, activity.accountInfoCallback, activity.bindType, activity.pendingOpenId);
    }

    @Override
    public final void onFail(String message) {
        activity.loadingDialog.dismiss();
        activity.pendingOpenId = null;
        UiUtils.showToastOnUiThread(activity.activity, message);
    }
}
