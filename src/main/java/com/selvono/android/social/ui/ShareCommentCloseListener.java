package com.selvono.android.social.ui;

import android.view.View;

final class ShareCommentCloseListener implements View.OnClickListener {
    final ShareCommentActivity activity;

    ShareCommentCloseListener(ShareCommentActivity shareCommentActivity) {
        this.activity = shareCommentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Closes the screen. Nothing typed here is submitted.
        this.activity.finish();
    }
}
