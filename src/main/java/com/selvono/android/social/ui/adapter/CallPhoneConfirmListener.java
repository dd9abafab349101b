/*
 * Handles the call button of the confirm dialog, asking UIHelper.callPhone to dial the captured
 * number from the adapter's activity and then closing the dialog.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.ui.utils.UIHelper;

final class CallPhoneConfirmListener implements DialogInterface.OnClickListener {
    private final String phone;
    final AgentListAdapter adapter;

    CallPhoneConfirmListener(AgentListAdapter adapter2, String phone) {
        this.adapter = adapter2;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UIHelper.callPhone(this.adapter.activity, this.phone);
        dialog.dismiss();
    }
}
