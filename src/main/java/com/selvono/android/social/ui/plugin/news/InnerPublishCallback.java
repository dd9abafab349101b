/*
 * Completes a text comment sent from InformationClickListener. On success it clears commentPending
 * and shows a success message. It then empties the input, adds the sent text locally through
 * postComment with no image, drops any pending image, hides the preview and disables submit. On
 * failure it only clears commentPending and toasts the message.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

/*
* 发表回调
* */
final class InnerPublishCallback implements Callback {
    InnerPublishCallback(InformationClickListener parent, String text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public final void onSucceed(Object result) {
        // Cleared first on both paths, so the next submit tap can send again.
        parent.activity.commentPending = false;
        MessageDialogs.showMessage(parent.activity, "发表成功");
        parent.activity.commentInput.setText("");
        parent.activity.postComment(text, null);
        InformationActivity.clearPendingImage(parent.activity);
        parent.activity.previewContainer.setVisibility(View.GONE);
        parent.activity.submitButton.setEnabled(false);
    }

    @Override
    public final void onFail(String message) {
        parent.activity.commentPending = false;
        Toast.makeText(parent.activity.getApplicationContext(), message,
                Toast.LENGTH_SHORT).show();
    }

    final InformationClickListener parent;
    private final String text;
}
