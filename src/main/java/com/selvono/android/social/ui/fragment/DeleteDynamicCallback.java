/*
 * Applies the outcome of a delete request started from the confirm dialog, reaching the
 * HomeTabFragment through the dialog listener and then its click listener. On success the deleted
 * item is dropped from the fragment's items; on failure the returned message is shown as a short
 * toast.
 */
package com.selvono.android.social.ui.fragment;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.DynamicListAdapter2;
import com.selvono.android.social.ui.plugin.news.NewsListAdapter;

final class DeleteDynamicCallback implements Callback {

    DeleteDynamicCallback(ConfirmDeleteDialogListener confirmdeletedialoglistener) {
        dialogListener = confirmdeletedialoglistener;
    }

    @Override
    public final void onSucceed(Object data) {
        // Removes by equals against dynamicNewest, the same item whose id was sent in the request.
        dialogListener.clickListener.fragment.items.remove(dialogListener.clickListener.fragment.dynamicNewest);
        // Only a DynamicListAdapter2 is handed the updated list here.
        if (dialogListener.clickListener.fragment.listAdapter instanceof DynamicListAdapter2) {
            DynamicListAdapter2 dnamicsAdapter = (DynamicListAdapter2) dialogListener.clickListener.fragment.listAdapter;
            dnamicsAdapter.setItems(dialogListener.clickListener.fragment.items);
        }
    }

    @Override
    public final void onFail(String message) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(
                dialogListener.clickListener.fragment.activity.getApplicationContext()
                        .getApplicationContext(), message, 0).show();
    }
    
    final ConfirmDeleteDialogListener dialogListener;
}
