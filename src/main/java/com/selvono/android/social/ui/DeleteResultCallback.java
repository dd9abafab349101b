/*
 * Applies the reply to a delete request. A failure shows the message as a short toast. A success
 * removes selectedDynamic from the activity's dynamics list and hands the list back to the
 * adapter.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class DeleteResultCallback implements Callback {
    final DeleteConfirmListener owner;

    DeleteResultCallback(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFail(String message) {
        Toast.makeText(this.owner.owner.activity.getParent().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSucceed(Object result) {
        // selectedDynamic is read when the reply arrives, not when the delete was requested.
        this.owner.owner.activity.dynamics.remove(this.owner.owner.activity.selectedDynamic);
        this.owner.owner.activity.adapter.setItems(this.owner.owner.activity.dynamics);
    }
}
