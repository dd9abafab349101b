/*
 * Handles the reply to an account-binding request for AccountBoundActivity. On success it stores
 * the pending open id in the binding slot chosen by bindType and refreshes the status. On failure
 * it shows a toast. Both paths first dismiss the loading dialog.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class AccountBoundCallback implements Callback {
    final AccountBoundActivity activity;

    AccountBoundCallback(AccountBoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object data) {
        this.activity.loadingDialog.dismiss();
        // bindType 1 fills the open id slot and 2 fills the WeiBo slot; any other value stores
        // nothing, but refreshBindingStatus still runs.
        switch (activity.bindType) {
        case 1:
            this.activity.accountBinding.setOpenId(this.activity.pendingOpenId);
            break;
        case 2:
            this.activity.accountBinding.setWeiBoOpenId(this.activity.pendingOpenId);
            break;
        }
        this.activity.refreshBindingStatus();
    }

    @Override
    public final void onFail(String error) {
        this.activity.loadingDialog.dismiss();
        UiUtils.showToastOnUiThread(this.activity.activity, StringHelper.feedbackContent(error));
    }
}
