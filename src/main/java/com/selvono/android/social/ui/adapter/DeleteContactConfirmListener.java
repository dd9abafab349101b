/*
 * Carries out a chosen delete for a recent contact. It removes the row from the adapter's list,
 * refreshes the adapter from that same list, then asks the message store to delete the contact by
 * id, reporting through DeleteContactCallback.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.RecenltyContactEntity;

final class DeleteContactConfirmListener implements DialogInterface.OnClickListener
{
    final ContactLongClickListener longClickListener;
    private final int position;
    private final RecenltyContactEntity contact;

    DeleteContactConfirmListener(ContactLongClickListener longClickListener, int position, RecenltyContactEntity contact) {
        this.longClickListener = longClickListener;
        this.position = position;
        this.contact = contact;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The list is changed before the store call, so the row disappears at once. The which
        // argument is not read, because the dialog offers a single choice.
        longClickListener.adapter.contacts.remove(position);
        longClickListener.adapter.setItems(longClickListener.adapter.contacts);
        ModelManager.getInstance().getMessageStore().deleteRecentContact(longClickListener.adapter.activity, new DeleteContactCallback(this), contact.getId());
    }
}
