/*
 * Sends a click on the back control to the activity's onBackPressed, so it acts the same as the
 * system back key.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class FaceInviteBackClickListener implements View.OnClickListener {
    /**
     * activity
     */
    final FaceInviteActivity activity;

    FaceInviteBackClickListener(FaceInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
