package com.selvono.android.social.ui;

import android.view.View;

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
        String phone = activity.phoneInput.getText().toString().trim().replace(" ", "");

        if (phone.startsWith("1") && phone.length() == 11) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);

            activity.loadingDialog = LoadingDialog.showWithMessage(
                    activity, activity.getResources().getString(2131427890));

            builder.setTitle(activity.getResources().getString(2131427874));
            builder.setMessage(activity.getResources().getString(2131427875) +
                    "+86  " + activity.phoneInput.getText().toString());

            builder.setNegativeButton(2131427876,
                    new ForgetPasswordConfirmListener(this, phone));

            builder.setPositiveButton(2131427432,
                    new ForgetPasswordCancelListener(this));

            activity.exitFragment = builder.create();
            activity.exitFragment.show();

        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(activity.getResources().getString(
                    2131427917));
            builder.setMessage(activity.getResources().getString(
                    2131427916));
            builder.setNegativeButton(2131427431,
                    new ForgetPasswordDismissListener(this)).create();
            activity.errorDialog = builder.create();
            activity.errorDialog.show();
        }
    }
}
