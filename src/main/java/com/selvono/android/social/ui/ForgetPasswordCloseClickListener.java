/*
 * Closes the forget-password screen with finish when the close control is clicked, without asking
 * first.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class ForgetPasswordCloseClickListener implements View.OnClickListener {
    /**
     * activity
     */
    final ForgetPasswordActivity activity;

    ForgetPasswordCloseClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
