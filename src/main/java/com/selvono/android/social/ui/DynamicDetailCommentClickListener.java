/*
 * Routes a tap on a comment row of the dynamic detail screen to one of three outcomes. The tapped
 * Comment is read from the row tags and kept in activity.selectedComment. A comment whose user id
 * is empty or equals activity.currentUserId puts its id in pendingDeleteId and opens the delete
 * menu. Any other comment fills a MutualCommentEntity that goes to activity.commentAdapter.bind. A
 * row without a comment tag flips the dynamic's unfold flag and rebinds the dynamic.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.widget.UserLinkSpan;

/**
 * Handles a tap on a comment row. The row carries the dynamic id, the Comment and its position in
 * view tags tag_btn_data3, tag_btn_data2 and tag_btn_data, as CommentsView sets them.
 */
final class DynamicDetailCommentClickListener implements View.OnClickListener {
    final DynamicDetailActivity activity;

    DynamicDetailCommentClickListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A tap that UserLinkSpan reports as just handled is ignored here, so one tap does not
        // also open the delete or reply path.
        if (UserLinkSpan.isJustClicked()) {
            return;
        } else {
            activity.selectedComment = (Comment) v.getTag(R.id.tag_btn_data2);
            if (activity.selectedComment != null) {
                // Own comments are offered for deletion, other users' comments get a reply
                if (TextUtils.isEmpty(activity.selectedComment.getUserId())
                        || activity.selectedComment.getUserId().equals(activity.currentUserId)) {
                    // Set on the activity before showDeleteMenu runs, so the id to delete is
                    // already in place when the menu opens.
                    activity.pendingDeleteId = activity.selectedComment.getCommentId();
                    DynamicDetailActivity.showDeleteMenu(activity);
                } else {
                    MutualCommentEntity comment = new MutualCommentEntity();
                    comment.setCommentDynamicId((Integer) v.getTag(R.id.tag_btn_data3));
                    comment.setPosition((Integer) v.getTag(R.id.tag_btn_data));
                    comment.setCommentRefId(activity.selectedComment.getCommentId());
                    comment.setReplyNickname(activity.selectedComment.getNickName());
                    // The comment user id is the dynamic's owner, not the author of the tapped
                    // comment.
                    comment.setCommentUserId(activity.dynamic.getUserId());
                    // With no ref user id, or the value "0", the reply goes to the comment's
                    // author; otherwise it goes to the user that comment referred to. Example:
                    // refUserId "8" gives 8, while "0" gives the author's id.
                    if (TextUtils.isEmpty(activity.selectedComment.getRefUserId())
                            || activity.selectedComment.getRefUserId().equals("0")) {
                        comment.setCommentReplyUserId(activity.selectedComment.getUserId());
                    } else {
                        comment.setCommentReplyUserId(activity.selectedComment.getRefUserId());
                    }
                    activity.commentAdapter.bind(comment);

                }
            } else {
                // No comment tag: the click toggles the folded comment list
                if (activity.dynamic.isUnfoldComment()) {
                    activity.dynamic.setUnfoldComment(false);
                } else {
                    activity.dynamic.setUnfoldComment(true);
                }
                DynamicDetailActivity.bindDynamic(activity);
            }
        }
    }
}
