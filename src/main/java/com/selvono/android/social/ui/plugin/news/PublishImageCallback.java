/*
 * Finishes an image comment from Information2Activity. Both outcomes reset the sending state
 * first. Success shows a message, clears the text, adds a local entry with a fixed caption and the
 * pending image, and reloads the comment list. Failure toasts the message.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

/* 发图回调 */
final class PublishImageCallback implements Callback {
    PublishImageCallback(Information2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        Information2Activity.resetCommentSending(activity);
        MessageDialogs.showMessage(activity, "发表成功");
        activity.commentEditText.setText("");
        // pendingImagePath is read when the response arrives, so it must still hold the sent image
        // at that point.
        activity.postComment("发表了一张图片",
                activity.pendingImagePath);
        activity.getCommnetListInfo();
    }

    @Override
    public final void onFail(String message) {
        Information2Activity.resetCommentSending(activity);
        Toast.makeText(activity.getApplicationContext(), message,
                Toast.LENGTH_SHORT).show();
    }

    final Information2Activity activity;
}
