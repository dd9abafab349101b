/*
 * OK handler for the remark input dialog: closes the dialog and shows waitDialog. For a non-empty
 * remark it sends the remark through friendActionProvider, as a friend request in addFriendMode or
 * else as a greeting in greetMode, each with its own save callback.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class RemarkInputClickListener implements DialogInterface.OnClickListener {
    final NearBuyHousePersonInfoActivity activity;
    private final EditText input;

    RemarkInputClickListener(NearBuyHousePersonInfoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.actionDialog.dismiss();
        String remarkName = input.getText().toString();
        activity.waitDialog = LoadingDialog.showWithResId(activity, R.string.dialog_waiting_text);
        activity.waitDialog.show();
        // An empty remark sends nothing and closes the wait dialog that was just shown.
        if (remarkName == null || remarkName.equals("")) {
            activity.actionDialog.dismiss();
            activity.waitDialog.dismiss();
        } else if (activity.addFriendMode) {
            activity.friendActionProvider.sendFriendRequest(activity, new RemarkSaveCallback(this, remarkName), activity.userId, remarkName, 0);
        } else if (activity.greetMode) {
            activity.friendActionProvider.sendGreeting(activity, new RemarkSaveRetryCallback(this, remarkName), activity.userId, remarkName);
        }
    }
}
