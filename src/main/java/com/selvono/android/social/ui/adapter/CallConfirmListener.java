/*
 * Places the phone call once the user confirms the dialog built by ContactCallClickListener,
 * dialing the contact's number from the adapter's activity and then closing the dialog.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.model.entity.RecenltyContactEntity;
import com.selvono.android.social.ui.utils.UIHelper;

final class CallConfirmListener implements
    DialogInterface.OnClickListener {
    final ContactCallClickListener listener;
    private final RecenltyContactEntity contact;

    CallConfirmListener(ContactCallClickListener listener, RecenltyContactEntity contact) {
        this.listener = listener;
        this.contact = contact;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity is reached through the owning click listener's adapter, so this class
        // stores no context of its own.
        UIHelper.callPhone(listener.adapter.activity, contact.getContactTel());
        dialog.dismiss();
    }
}
