/*
 * Receives the result of the friend request sent by GreetingSendClickListener. On success it
 * switches the loading dialog to its done state, clears the input and starts DelayedFinishThread,
 * whose message 100 later dismisses waitDialog and goes back. On failure it dismisses waitDialog
 * at once. If the text after the first ']' is non-empty, that text is shown in an alert stored in
 * actionDialog.
 */
package com.selvono.android.social.ui;

import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class GreetingSendCallback implements Callback {
    final GreetingSendClickListener owner;
    private final EditText input;

    GreetingSendCallback(GreetingSendClickListener owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    public final void onSucceed(Object result) {
        // waitDialog is left open here so the done state stays visible through the two-second
        // delay.
        LoadingDialog.showDoneState();
        new DelayedFinishThread(owner.activity).start();
        input.setText("");
    }

    public final void onFail(String message) {
        owner.activity.waitDialog.dismiss();
        // 93 is ']': the text after it is shown to the user
        if (!message.substring(message.indexOf(93) + 1, message.length()).equals("")) {
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(owner.activity);
            dialogBuilder.setTitle(R.string.dialog_default_titler);
            dialogBuilder.setMessage(message.substring(message.indexOf(93) + 1, message.length()));
            dialogBuilder.setPositiveButton(R.string.btn_text_ok, new GreetingErrorClickListener(this)).create();
            owner.activity.actionDialog = dialogBuilder.create();
            owner.activity.actionDialog.show();
        }
    }
}
