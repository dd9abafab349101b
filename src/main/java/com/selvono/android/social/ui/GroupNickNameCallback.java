/*
 * Ends a group nickname update. Both outcomes close the progress dialog. Success clears the name
 * field and finishes the activity, while failure keeps the screen open and shows the error in a
 * long toast.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class GroupNickNameCallback implements Callback {

    final GroupChatNickNameActivity activity;
    private final Dialog progressDialog;

    GroupNickNameCallback(GroupChatNickNameActivity a, Dialog d) {
        this.activity = a;
        this.progressDialog = d;
    }

    @Override
    public void onSucceed(Object value) {
        progressDialog.dismiss();
        activity.nameEdit.setText("");
        activity.finish();
    }

    @Override
    public void onFail(String error) {
        progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(),
                error, Toast.LENGTH_LONG).show();
    }
}
