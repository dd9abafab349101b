/*
 * Dialog confirm button that closes the dialog, reformats the given date text with DateUtils, and
 * sends a house registration request through ModelManager's AtStore. The request carries the
 * current user's nickname and ID, a fixed "1", and the stored type and flag. SendMessageCallback
 * receives the result and runs the stored OnCompleteListener on success.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.DateUtils;

final class SendMessageClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    private final int type;

    private final String userName;

    private final int flag;

    private final String text;

    private final OnCompleteListener callback;

    SendMessageClickListener(String text, Activity activity, String userName,
                             int type, int flag, OnCompleteListener callback) {
        this.text = text;
        this.activity = activity;
        this.userName = userName;
        this.type = type;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // If either formatDate call throws, the exception is swallowed, finalText stays "", and
        // the request is still sent.
        String finalText = "";
        try {
            // The text is parsed with DateUtils.formatDate and the result is formatted again, so
            // its final form depends on those two overloads.
            finalText = DateUtils.formatDate(DateUtils.formatDate(text));
        } catch (Exception e) {
        }

        ModelManager.getInstance().getAtStore().requestHouseRegister(this.activity,
                new SendMessageCallback(this, activity, callback), this.userName,
                ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName(),
                ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID(),
                "1", finalText, this.type, this.flag);
    }

}
