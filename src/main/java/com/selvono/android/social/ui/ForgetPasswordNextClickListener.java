/*
 * Checks the phone number when next is pressed. A valid number opens a confirmation dialog whose
 * confirm button leads to ForgetPasswordConfirmListener and the captcha request. An invalid one
 * opens an error dialog that ForgetPasswordDismissListener closes. Both dialogs are kept in
 * activity fields so their listeners can reach them.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class ForgetPasswordNextClickListener implements View.OnClickListener {
    /**
     * activity
     */
    final ForgetPasswordActivity activity;

    ForgetPasswordNextClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Spaces anywhere are removed, so "123 4567 8901" becomes "12345678901" and passes, since
        // it starts with 1 and has 11 characters. "2345678" fails both tests and gets the error
        // dialog.
        String phone = activity.phoneInput.getText().toString().trim().replace(" ", "");

        if (phone.startsWith("1") && phone.length() == 11) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);

            activity.loadingDialog = LoadingDialog.showWithMessage(
                    activity, activity.getResources().getString(R.string.activity_register_hold));

            builder.setTitle(activity.getResources().getString(R.string.activity_register_sureNumber));
            // The message shows the raw input after "+86  ", while the cleaned phone is the one
            // the confirm listener sends.
            builder.setMessage(activity.getResources().getString(R.string.popupwindow_register_message) +
                    "+86  " + activity.phoneInput.getText().toString());

            // The confirm action sits on the negative button and cancel sits on the positive one.
            builder.setNegativeButton(R.string.activity_register_sendNumber_Ok,
                    new ForgetPasswordConfirmListener(this, phone));

            builder.setPositiveButton(R.string.cancel,
                    new ForgetPasswordCancelListener(this));

            activity.exitFragment = builder.create();
            activity.exitFragment.show();

        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(activity.getResources().getString(
                    R.string.activity_phoenNumber_error));
            builder.setMessage(activity.getResources().getString(
                    R.string.activity_phoneNumber_nullity));
            builder.setNegativeButton(R.string.ok,
                    new ForgetPasswordDismissListener(this)).create();
            activity.errorDialog = builder.create();
            activity.errorDialog.show();
        }
    }
}
