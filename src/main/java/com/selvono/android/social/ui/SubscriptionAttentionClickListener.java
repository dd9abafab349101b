/*
 * Starts a follow toggle. It picks the target state from userDetail's current flag, shows a
 * submitting dialog and sends the change; SubscriptionAttentionCallback then flips the flag and
 * dismisses the dialog.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.LoadingDialog;

final class SubscriptionAttentionClickListener implements View.OnClickListener {

    final SubscriptionInfoActivity activity;

    SubscriptionAttentionClickListener(SubscriptionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Currently following maps to state 0, not following to state 1.
        if (activity.userDetail.isIsAttention()) {
            activity.attentionState = 0;
        } else {
            activity.attentionState = 1;
        }
        activity.progressDialog = LoadingDialog.showWithMessage(activity, "提交中...");
        activity.progressDialog.show();
        activity.dataProvider.changeAttention(activity, new SubscriptionAttentionCallback(this),
            activity.userDetail.getUserID(), activity.attentionState);
    }
}
