/*
 * Runs when deletion is confirmed in the dialog built by NewestListClickListener. It closes the
 * dialog, then asks the group store to delete the activity's selectedDynamic by id, and
 * DeleteResultCallback receives the reply.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final NewestListClickListener owner;

    DeleteConfirmListener(NewestListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ModelManager.getInstance().getGroupStore().deleteDynamic(this.owner.activity.getParent(), new DeleteResultCallback(this), this.owner.activity.selectedDynamic.getId());
    }
}
