/*
 * Send-button handler for the greeting input dialog: closes the dialog, puts a default greeting in
 * place of empty input, shows a wait dialog and sends a friend request carrying the text.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class GreetingSendClickListener implements DialogInterface.OnClickListener {
    final NearBuyHousePersonInfoActivity activity;
    private final EditText input;

    GreetingSendClickListener(NearBuyHousePersonInfoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.actionDialog.dismiss();
        String mailContent = input.getText().toString();
        if (mailContent == null || mailContent.equals("")) {
            mailContent = "对方向你打了声招呼！";
        }
        // waitDialog is assigned before the request so that GreetingSendCallback and
        // PersonInfoHandler can dismiss it later.
        activity.waitDialog = LoadingDialog.showWithResId(activity, R.string.dialog_waiting_text);
        activity.waitDialog.show();
        activity.friendActionProvider.sendFriendRequest(activity, new GreetingSendCallback(this, input), activity.userId, mailContent, 0);
    }
}
