/*
 * Confirm-button handler that closes the dialog and asks the group store to remove the selected
 * newest item by its id, handing DeleteCallback the job of applying the outcome.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final HouseMenuClickListener holder;

    ConfirmDeleteListener(HouseMenuClickListener holder){
    	this.holder = holder;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ModelManager.getInstance().getGroupStore().removeDynamicTag(holder.activity.getParent(), new DeleteCallback(this), holder.activity.selectedNewest.getId());
    }
}
