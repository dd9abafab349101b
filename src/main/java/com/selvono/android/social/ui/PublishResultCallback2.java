/*
 * Handles the result of posting an image comment started from ScreenLiveClickListener. Both
 * outcomes clear activity.submitting. On success it confirms, empties the comment box, adds a
 * local comment for the pending image and only then clears pendingImagePath. On failure it shows
 * the server message as a short toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class PublishResultCallback2 implements Callback {
    final ScreenLiveClickListener owner;

    PublishResultCallback2(ScreenLiveClickListener owner) {
        this.owner = owner;
    }

    public final void onSucceed(Object result) {
        owner.activity.submitting = false;
        MessageDialogs.showMessage(owner.activity, "发表成功");
        owner.activity.commentEditText.setText("");
        owner.activity.addComment("发表了一张图片", owner.activity.pendingImagePath);
        owner.activity.pendingImagePath = null;
    }

    public final void onFail(String message) {
        owner.activity.submitting = false;
        Toast.makeText(owner.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
