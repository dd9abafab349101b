/*
 * Result of publishing a comment from InformationClickListener. Success clears commentPending,
 * shows a success message, empties the input, posts a follow-up comment with fixed text and the
 * pending image path, and then clears the pending image. Failure clears commentPending and shows
 * the message in a toast.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class PublishCallback implements Callback {
    final InformationClickListener owner;

    PublishCallback(InformationClickListener informationClickListener) {
        owner = informationClickListener;
    }

    @Override
    public final void onSucceed(Object object) {
        owner.activity.commentPending = false;
        MessageDialogs.showMessage(owner.activity, "发表成功");
        owner.activity.commentInput.setText("");
        owner.activity.postComment("发表了一张图片", owner.activity.pendingImagePath);
        
        InformationActivity.clearPendingImage(owner.activity);
    }

    @Override
    public final void onFail(String msg) {
        owner.activity.commentPending = false;
        Toast.makeText(owner.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
