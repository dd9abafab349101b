/*
 * Completes a comment delete on the loushi detail screen. Success removes activity.selectedComment
 * from activity.comments and resubmits the list to the adapter; failure shows the error in a short
 * toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class DynamicLoushiDeleteCommentCallback implements Callback {
    final DynamicLoushiDeleteCommentListener listener;

    DynamicLoushiDeleteCommentCallback(DynamicLoushiDeleteCommentListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSucceed(Object data) {
        listener.activity.comments.remove(listener.activity.selectedComment);
        listener.activity.commentAdapter.setItems(listener.activity.comments);
    }

    @Override
    public final void onFail(String error) {
        Toast.makeText(listener.activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }
}
