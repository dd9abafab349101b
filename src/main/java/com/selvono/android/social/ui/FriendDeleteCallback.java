/*
 * Closes the progress dialog from a friend deletion, then shows a short toast: a fixed success
 * text on success, or the store's error string on failure.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class FriendDeleteCallback implements Callback {

    final FriendDeleteClickListener parent;
    private final Dialog progressDialog;

    FriendDeleteCallback(FriendDeleteClickListener p, Dialog d) {
        this.parent = p;
        this.progressDialog = d;
    }

    @Override
    public void onSucceed(Object value) {
        progressDialog.dismiss();
        // The toast context is reached through the listener chain: delete-click listener, then
        // long-click listener, then its activity field.
        Toast.makeText(parent.parent.activity.activity,
                "删除成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFail(String error) {
        progressDialog.dismiss();
        Toast.makeText(parent.parent.activity.activity,
                error, Toast.LENGTH_SHORT).show();
    }

}
