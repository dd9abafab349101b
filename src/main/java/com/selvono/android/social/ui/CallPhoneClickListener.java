/*
 * Dialog button handler on the house detail screen that saves the host's phone number and address
 * as a recent contact, then dials that number and closes the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.utils.UIHelper;

final class CallPhoneClickListener implements DialogInterface.OnClickListener {
    final EsfRealDetailActivity host;

    CallPhoneClickListener(EsfRealDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any result this save reports goes to NoOpCallback2, which ignores it.
        ModelManager.getInstance().getMessageStore().saveRecentContact(this.host, new NoOpCallback2(this), this.host.phoneNumber, this.host.houseInfo.getAddress1(), 2, AppUtils2.currentTimestamp(), this.host.houseId);
        UIHelper.callPhone(this.host, this.host.phoneNumber);
        dialog.dismiss();
    }
}
