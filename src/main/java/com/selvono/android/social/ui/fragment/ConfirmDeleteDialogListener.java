/*
 * Confirms deletion of the feed item held in the fragment's dynamicNewest. The dialog closes, and
 * a removal request goes to the group store, whose result is handled by DeleteDynamicCallback.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;

final class ConfirmDeleteDialogListener implements
        DialogInterface.OnClickListener {

    ConfirmDeleteDialogListener(DynamicActionClickListener dynamicactionclicklistener) {
        clickListener = dynamicactionclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed before the request, so the dialog closes whether the request succeeds or
        // fails.
        dialog.dismiss();
        // The id is read at click time, so dynamicNewest must still be the item that was chosen
        // when the menu opened.
        ModelManager.getInstance().getGroupStore()
                .removeDynamicTag(clickListener.fragment.activity, new DeleteDynamicCallback(this), clickListener.fragment.dynamicNewest.getId());       
    }
    
    final DynamicActionClickListener clickListener;
}
