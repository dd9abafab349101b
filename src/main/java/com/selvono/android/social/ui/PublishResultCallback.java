/*
 * Handles the reply to posting a comment from the screen owned by ScreenLiveClickListener. Both
 * outcomes clear the activity's submitting flag. Success also adds the comment to the screen and
 * resets the input bar, while failure shows a short toast built by StringHelper.feedbackContent.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class PublishResultCallback implements Callback {
    private final String content;

    PublishResultCallback(ScreenLiveClickListener owner, String content){
        this.owner = owner;
        this.content = content;
    }
    
    final ScreenLiveClickListener owner;
    
    @Override
    public void onSucceed(Object result) {
        owner.activity.submitting = false;
        MessageDialogs.showMessage(owner.activity, "发表成功");
        owner.activity.commentEditText.setText("");
        // Reads pendingImagePath before the preview is hidden, so the posted text and image appear
        // in the list without a reload.
        owner.activity.addComment(content,owner.activity.pendingImagePath);
        owner.activity.setCommentBarVisible(false);
        owner.activity.imagePreviewView.setVisibility(View.GONE);
        // Disabled because the input field was just emptied.
        owner.activity.submitButton.setEnabled(false);
    }

    @Override
    public void onFail(String message) {
        owner.activity.submitting = false;
        Toast.makeText(owner.activity.getApplicationContext(), StringHelper.feedbackContent(message), Toast.LENGTH_SHORT)
                .show();
    }
    
}
