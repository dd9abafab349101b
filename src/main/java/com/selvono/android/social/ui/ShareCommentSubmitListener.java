/*
 * Posts the typed comment, but text that is empty after trimming is ignored. Otherwise a loading
 * dialog is shown and kept in progressDialog, where ShareCommentResultCallback dismisses it.
 * publishComment is then called with the news id, the text and the location.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.LoadingDialog;

final class ShareCommentSubmitListener implements View.OnClickListener {
    final ShareCommentActivity activity;

    ShareCommentSubmitListener(ShareCommentActivity shareCommentActivity) {
        this.activity = shareCommentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String msgcontent = this.activity.contentEdit.getText().toString().trim();
        if (msgcontent.length() > 0) {
            this.activity.progressDialog = LoadingDialog.showWithMessage(this.activity, "请稍后...");
            this.activity.progressDialog.show();
            // The text is trimmed again here, so the posted text matches msgcontent, which the
            // callback uses for sharing and for the result.
            this.activity.draftStore.publishComment(this.activity, new ShareCommentResultCallback(this, msgcontent), this.activity.comment.getNewsId(), this.activity.contentEdit.getText().toString().trim(), null, this.activity.latitude, this.activity.longitude, this.activity.address);
        }
    }
}
