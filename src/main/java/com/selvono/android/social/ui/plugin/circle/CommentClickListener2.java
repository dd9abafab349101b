/*
 * Decides what a tap in a post's comment area does, using the comment, post index and post id
 * stored as view tags. A comment by another user opens the shared comment box aimed at it, and
 * other comments open the delete menu. A tap with no comment flips whether the post's comments are
 * unfolded, and each path leaves its choice in activity fields.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.widget.UserLinkSpan;

/**
 * 评论点击事件监听
 * 
 */
final class CommentClickListener2 implements View.OnClickListener {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造评论点击事件监听
     * @param activity 圈子帖子列表窗口
     */
    CommentClickListener2(CircleTongHangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 判断点击的是否为评论
        // 当点击评论时，跳出评论框

        if (UserLinkSpan.isJustClicked()) {
            // A tap that a user-name link in the text has just handled must not also open the
            // reply box or the delete menu.
            return;
        }

        activity.replyComment = (Comment) v
                .getTag(com.selvono.android.social.R.id.tag_btn_data2);
        // 如果点击的是某条评论
        if (activity.replyComment != null) {
            // 如果当前这条评论是自己评论的，则弹出删除菜单
            if (!TextUtils.isEmpty(activity.replyComment.getUserId())
                    && !activity.replyComment.getUserId().equals(activity.userId)) {

                // Reaching here needs a non-empty comment user id that differs from
                // activity.userId; a comment with an empty user id goes to the delete-menu branch
                // instead.
                activity.dynamicIndex = ((Integer) v
                        .getTag(com.selvono.android.social.R.id.tag_btn_data));
                // 显示回复框
                Dynamic dynamic = activity.dynamics.get(activity.dynamicIndex);
                MutualCommentEntity entity = new MutualCommentEntity();
                entity.setCommentDynamicId((Integer) v
                        .getTag(com.selvono.android.social.R.id.tag_btn_data3));
                entity.setPosition((Integer) v
                        .getTag(com.selvono.android.social.R.id.tag_btn_data));
                entity.setCommentRefId(activity.replyComment.getCommentId());
                entity.setReplyNickname(activity.replyComment.getNickName());
                entity.setCommentUserId(dynamic.getUserId());
                // 判断当前评论是否为直接回复
                if (!TextUtils.isEmpty(activity.replyComment.getRefUserId())
                        && !activity.replyComment.getRefUserId().equals("0")) {
                    // A refUserId that is neither empty nor "0" means the tapped comment was
                    // itself a reply, so the new reply goes to that referenced user; otherwise it
                    // goes to the comment's author.
                    entity.setCommentReplyUserId(activity.replyComment
                            .getRefUserId());
                } else {
                    entity.setCommentReplyUserId(activity.replyComment
                            .getUserId());
                }

                activity.commentHelper.bind(entity);
            } else {
                // 弹出删除菜单
                activity.commentIndex = (activity.replyComment.getCommentId());
                activity.dynamicIndex = ((Integer) v
                        .getTag(com.selvono.android.social.R.id.tag_btn_data));

                activity.showDeleteMenu();
            }
        } else {
            // With no comment tag the tap was on the post's comment area itself, so it flips the
            // fold state of that post's comment list.
            activity.dynamicIndex = ((Integer) v
                    .getTag(com.selvono.android.social.R.id.tag_btn_data));
            Dynamic dynamic = activity.dynamics.get(activity.dynamicIndex);
            if (dynamic.isUnfoldComment()) {
                dynamic.setUnfoldComment(false);
            } else {
                dynamic.setUnfoldComment(true);
            }

            activity.dynamicAdapter.notifyDataSetChanged();
        }
    }
    
}
