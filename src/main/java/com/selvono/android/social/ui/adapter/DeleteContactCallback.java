/*
 * Handles the result of deleting a recent contact from the message store. Success does nothing,
 * since the row is already gone from the local list. Failure shows the error text as a short
 * toast.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class DeleteContactCallback implements Callback {
    final DeleteContactConfirmListener confirmListener;

    DeleteContactCallback(DeleteContactConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void onSucceed(Object result) {
    }

    @Override
    public final void onFail(String error) {
        Toast.makeText(confirmListener.longClickListener.adapter.activity.getApplicationContext(), error, Toast.LENGTH_SHORT)
            .show();
    }
}
