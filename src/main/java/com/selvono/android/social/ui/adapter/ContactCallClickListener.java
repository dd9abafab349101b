/*
 * Shows a confirmation dialog before calling a recent contact. The message is a localized prompt
 * followed by the contact's number. One button only dismisses, and the other hands off to
 * CallConfirmListener, which dials.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.RecenltyContactEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;

final class ContactCallClickListener implements View.OnClickListener {
    final RecentContactAdapter adapter;
    private final RecenltyContactEntity contact;

    ContactCallClickListener(RecentContactAdapter adapter, RecenltyContactEntity contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View v) {
        // The cancel text sits in the positive slot with DismissDialogListener4, and the confirm
        // text sits in the negative slot with CallConfirmListener.
        MessageDialog dialog = new AlertDialogBuilder(adapter.activity)
            .setMessage(adapter.activity.getResources().getString(R.string.dialog_call_text) + contact.getContactTel())
            .setPositiveButton(R.string.cancel, new DismissDialogListener4(this))
            .setNegativeButton(R.string.dialog_call_sure, new CallConfirmListener(this, contact)).create();
        // Back press and touches outside the dialog also close it without calling.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
