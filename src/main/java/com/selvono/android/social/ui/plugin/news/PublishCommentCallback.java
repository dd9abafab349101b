/*
 * Finishes a text comment sent from Information2Activity. Both outcomes first reset the sending
 * state. Success shows a message, clears the edit text, adds the text locally and reloads the
 * comment list. It then hides the image preview and disables send. Failure toasts the message
 * after passing it through StringHelper.feedbackContent.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.widget.MessageDialogs;

/*
* 发表评论回调
* */
final class PublishCommentCallback implements Callback {
    PublishCommentCallback(Information2Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onSucceed(Object result) {
        Information2Activity.resetCommentSending(activity);
        MessageDialogs.showMessage(activity, "发表成功");
        activity.commentEditText.setText("");
        // The comment is shown locally right away with no image, and the reload on the next line
        // then refreshes it from the server.
        activity.postComment(text, null);
        activity.getCommnetListInfo();

        activity.imagePreviewLayout.setVisibility(View.GONE);

        activity.sendButton.setEnabled(false);
    }

    @Override
    public final void onFail(String message) {
        Information2Activity.resetCommentSending(activity);
        Toast.makeText(activity.getApplicationContext(),
                StringHelper.feedbackContent(message), Toast.LENGTH_SHORT)
                .show();
    }

    final Information2Activity activity;
    private final String text;
}
