/*
 * Handles the result of an account check for MineAccountActivity. It closes the progress dialog
 * first, then either opens PassWordSettingActivity with the returned flag or, when the flag is 3,
 * shows a confirmation dialog. That dialog is kept in the activity's dialog field so that
 * DialogDismissListener can close it later.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class AccountResultCallback implements Callback {
    
    AccountResultCallback(MineAccountActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    
    final MineAccountActivity activity;
    private final Dialog dialog;
    @Override
    public void onSucceed(Object result) {
        // The result must be a non-null Integer, because it is unboxed in the comparison below and
        // that throws on null.
        Integer flag = (Integer)result;
        dialog.dismiss();
        if(flag!=3) {
            Intent intent = new Intent(activity, PassWordSettingActivity.class);
            intent.putExtra("result", flag);
            activity.startActivity(intent);
        }else {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
            alertDialogBuilder.setTitle(R.string.dialog_title_confirm);
            alertDialogBuilder.setMessage(activity.getString(R.string.dialog_title_exit_house_create));
            alertDialogBuilder.setNegativeButton(R.string.dialog_btn_ok, new DialogDismissListener(this)).create();
            // Stored on the activity rather than in a local, because DialogDismissListener reads
            // activity.dialog when its button is pressed.
            activity.dialog = alertDialogBuilder.create();
            activity.dialog.show();
        }
    }

    @Override
    public void onFail(String message) {
        dialog.dismiss();
    }
    
}
