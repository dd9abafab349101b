/*
 * Reports the outcome of a comment delete request. Success shows a dialog saying the delete
 * succeeded, and failure shows the returned message in a short toast. Both use the context of the
 * listener's adapter.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class DeleteResultCallback implements Callback {
    final DeleteCommentClickListener listener;

    DeleteResultCallback(DeleteCommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSucceed(Object result) {
        MessageDialogs.showMessage(this.listener.adapter.context, "成功删除");
    }

    @Override
    public final void onFail(String msg) {
        Toast.makeText(this.listener.adapter.context, msg, Toast.LENGTH_SHORT).show();
    }
}
