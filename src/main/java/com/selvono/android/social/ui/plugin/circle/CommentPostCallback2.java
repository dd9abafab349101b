/*
 * Finishes a posted comment. On success it appends the server's comment, stamped with the current
 * nickname, to the post at the wrapper's index, refreshes the list and resets the comment box. On
 * failure it toasts the error.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

/**
 * 评论回调接口
 * 
 */
final class CommentPostCallback2 implements Callback {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造回调函数
     * @param activity 圈子帖子列表窗口
     */
    CommentPostCallback2(CircleTongHangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        CommentWrapper2 wrapper = (CommentWrapper2) result;
        int position = wrapper.getDynamicIndex();
        Comment comment = wrapper.getResponse();
        comment.setNickName(activity.nickName);
        MutualCommentEntity entity = (MutualCommentEntity) activity.commentHelper.getEntity();
        // A non-zero ref id marks a reply to another comment, so the reply target's nickname is
        // copied for display.
        if (entity.getCommentRefId() != 0) {
            comment.setRefName(entity.getReplyNickname());
        }

        Dynamic dynamic = activity.dynamics.get(position);
        dynamic.getDynamicComments().add(comment);
        activity.dynamicAdapter.notifyDataSetChanged();
        // The entity is read above before reset() runs here, so the reply name is taken while the
        // comment box still holds it.
        activity.commentHelper.reset();
    }

    @Override
    public final void onFail(String errorMsg) {
        Toast.makeText(activity.getApplicationContext(), errorMsg,
                Toast.LENGTH_SHORT).show();
    }
    
}
