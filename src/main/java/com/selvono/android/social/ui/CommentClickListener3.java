/*
 * Handles taps on a post's comment area in the talk list. A tapped comment is read from the view's
 * tags. If the comment has no user id or belongs to the current user, the activity keeps it and
 * opens the delete menu. Otherwise a reply entity is built from the tags and the comment, then
 * bound to the comment helper. A tap with no comment tag toggles whether the post's comments are
 * unfolded. Taps that UserLinkSpan reports as just clicked are ignored.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.widget.UserLinkSpan;

final class CommentClickListener3 implements View.OnClickListener {
    final LouShiTalkActivity activity;

    CommentClickListener3(LouShiTalkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!UserLinkSpan.isJustClicked()) {
            this.activity.selectedComment = ((Comment) view.getTag(2131231082));
            if (this.activity.selectedComment != null) {
                // An empty user id is treated like the user's own comment, so it goes to the
                // delete path rather than the reply path.
                if ((TextUtils.isEmpty(this.activity.selectedComment.getUserId())) ||
                        (this.activity.selectedComment.getUserId().equals(this.activity.userId))) {
                    this.activity.currentPage = this.activity.selectedComment.getCommentId();
                    // This tag holds the post's index in dynamicList, and the delete path relies
                    // on lastIndex to find the post later.
                    this.activity.lastIndex = ((Integer) view.getTag(2131231117)).intValue();
                    this.activity.showDeleteMenu();
                } else {
                    // Reply to a comment written by someone else
                    this.activity.lastIndex = ((Integer) view.getTag(2131231117)).intValue();
                    Dynamic dynamic = this.activity.dynamicList.get(this.activity.lastIndex);
                    MutualCommentEntity commentEntity = new MutualCommentEntity();
                    commentEntity.setCommentDynamicId(((Integer) view.getTag(2131231083)).intValue());
                    commentEntity.setPosition(((Integer) view.getTag(2131231117)).intValue());
                    commentEntity.setCommentRefId(this.activity.selectedComment.getCommentId());
                    commentEntity.setReplyNickname(this.activity.selectedComment.getNickName());
                    commentEntity.setCommentUserId(dynamic.getUserId());
                    // The reply goes to the comment's ref user when it has one other than "0", and
                    // otherwise to the comment's author. For example, ref user "0" and author "42"
                    // give reply user "42".
                    if ((!TextUtils.isEmpty(this.activity.selectedComment.getRefUserId())) &&
                            (!this.activity.selectedComment.getRefUserId().equals("0"))) {
                        commentEntity.setCommentReplyUserId(this.activity.selectedComment.getRefUserId());
                    } else {
                        commentEntity.setCommentReplyUserId(this.activity
                                .selectedComment.getUserId());
                    }
                    this.activity.commentHelper.bind(commentEntity);
                }
            } else {
                // Clicked outside a comment: toggle the folded comment list
                this.activity.lastIndex = ((Integer) view.getTag(2131231117)).intValue();
                Dynamic dynamic = this.activity.dynamicList.get(this.activity.lastIndex);

                // Flips the unfolded flag each time the area is tapped. The adapter redraw below
                // applies the change.
                if (dynamic.isUnfoldComment()) {
                    dynamic.setUnfoldComment(false);
                } else {
                    dynamic.setUnfoldComment(true);
                }
                this.activity.dynamicAdapter.notifyDataSetChanged();
            }
        }
    }
}
