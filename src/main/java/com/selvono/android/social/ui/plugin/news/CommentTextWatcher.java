/*
 * Keeps the send button enabled only while the comment box holds text or an image is pending.
 */
package com.selvono.android.social.ui.plugin.news;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/*监听发表的输入框*/
final class CommentTextWatcher implements TextWatcher {
    CommentTextWatcher(Information2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text,
                                        int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text,
                                    int start, int before, int count) {
        // Reads the edit text directly rather than the text argument, and does not trim it. A
        // single space therefore enables sending. An empty box with pendingImagePath null disables
        // the button.
        if (TextUtils.isEmpty(activity.commentEditText.getText()
                .toString()) && activity.pendingImagePath == null
                ) {
            activity.sendButton.setEnabled(false);
        } else {
            activity.sendButton.setEnabled(true);
        }
    }

    final Information2Activity activity;
}
