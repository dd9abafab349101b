/*
 * Completes a comment post from the standalone comment screen. The server's Comment receives the
 * trimmed text, the current time and the current user's nickname and icon. It is then returned to
 * the caller as the "data" extra with RESULT_OK, and the screen closes with a push-right
 * transition. A failure shows a toast and leaves the screen open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class CommentSubmitCallback implements Callback
{
    final DynamicNewestCommentActivity activity;

    CommentSubmitCallback(DynamicNewestCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object response)
    {
        CommentNewestBackWrapper wrapper = (CommentNewestBackWrapper) response;

        Comment comment = wrapper.getResponse();
        comment.setAddDate(DateUtils.now());
        // Trimmed, matching the check CommentInputWatcher uses to enable sending.
        comment.setComment(this.activity.contentEdit.getText()
                .toString().trim());
        UserDetail user = ModelManager.getInstance().getAlbumStore()
                .getCurrentUser();
        comment.setNickName(user.getNickName());
        comment.setUserIcon(user.getIcon());
        Intent intent = new Intent();
        // This putExtra overload requires Comment to be Parcelable or Serializable.
        intent.putExtra("data", comment);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
        UIHelper.animSwitchActivity(this.activity.activity, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToastOnUiThread(this.activity.activity, message);
    }
}
