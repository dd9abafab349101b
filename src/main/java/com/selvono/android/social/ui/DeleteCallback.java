/*
 * Applies the outcome of the delete request started by ConfirmDeleteListener, reaching the
 * activity through that listener's holder.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class DeleteCallback implements Callback {
    final ConfirmDeleteListener parentListener;

    DeleteCallback(ConfirmDeleteListener parentListener){
    	this.parentListener = parentListener;
    }
    @Override
    public final void onSucceed(Object data) {
    	// selectedNewest is read when the response arrives, so it must still be the item that was
    	// deleted; the adapter then gets the whole updated list.
    	parentListener.holder.activity.dynamicNewestList.remove(parentListener.holder.activity.selectedNewest);
    	parentListener.holder.activity.dynamicNewestAdapter.setItems(parentListener.holder.activity.dynamicNewestList);
    }

    @Override
    public final void onFail(String error) {
        // The server's error text is shown unchanged, using the parent activity's application
        // context.
        Toast.makeText(parentListener.holder.activity.getParent().getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }
}
