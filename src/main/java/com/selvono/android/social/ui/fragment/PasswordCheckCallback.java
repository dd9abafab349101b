/*
 * Reacts to a password-check result for the settings activity. After dismissing the progress
 * dialog, any code but 3 opens PassWordSettingActivity with the code as an extra, while 3 shows an
 * alert whose OK button closes it through DismissDialogListener2. Failure only dismisses the
 * progress dialog.
 */
package com.selvono.android.social.ui.fragment;

import android.app.Dialog;
import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.PassWordSettingActivity;

/**
 * 校验密码是否正确 回调
 *
 */
final class PasswordCheckCallback implements Callback {
	final NavSettingActivity activity;
    private final Dialog dialog;

    PasswordCheckCallback(NavSettingActivity settingActivity, Dialog openDialog) {
    	activity = settingActivity;
        dialog = openDialog;
    }

    @Override
    public void onSucceed(Object response) {
        // response must be a non-null Integer, because the comparison below unboxes it.
        Integer result = (Integer) response;
        dialog.dismiss();
        if (result != 3) {
            Intent intent = new Intent(activity, PassWordSettingActivity.class);
            intent.putExtra("result", result);
            activity.startActivity(intent);
        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(R.string.activity_settingpassword_hint);
            builder.setMessage(activity.getString(R.string.activity_password_cannot));
            builder.setNegativeButton(R.string.ok, new DismissDialogListener2(this)).create();
            // Stored on the activity because DismissDialogListener2 dismisses it through that
            // field.
            activity.loadingDialog = builder.create();
            activity.loadingDialog.show();
        }
    }

    @Override
    public void onFail(String errorMsg) {
        dialog.dismiss();
    }

}
