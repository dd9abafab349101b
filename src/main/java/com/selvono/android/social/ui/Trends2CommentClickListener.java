/*
 * Routes taps on a comment row of Trends2Activity by the view's tags: R.id.tag_btn_data carries
 * the dynamic's index, tag_btn_data2 the Comment and tag_btn_data3 the dynamic id. With no
 * Comment, the tap folds or unfolds that dynamic's comments. With the user's own comment, it opens
 * the delete dialog. Otherwise it binds a reply entity into commentInput, which
 * Trends2CommentCallback reads after the post succeeds.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.widget.UserLinkSpan;

final class Trends2CommentClickListener implements View.OnClickListener {
    final Trends2Activity activity;

    Trends2CommentClickListener(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A tap that UserLinkSpan has just handled is ignored, so tapping a name link inside the
        // text does not also fold, delete or reply.
        if (!UserLinkSpan.isJustClicked()) {
            activity.selectedComment = (Comment) v.getTag(R.id.tag_btn_data2);
            if (activity.selectedComment == null) {
                // no comment tagged: toggle folding of the dynamic's comments
                activity.dynamicIndex = (Integer) v.getTag(R.id.tag_btn_data);
                Dynamic dynamic = activity.dynamics.get(activity.dynamicIndex);
                if (dynamic.isUnfoldComment()) {
                    dynamic.setUnfoldComment(false);
                } else {
                    dynamic.setUnfoldComment(true);
                }
                activity.trendsAdapter.notifyDataSetChanged();
            } else if (TextUtils.isEmpty(activity.selectedComment.getUserId())
                    || activity.selectedComment.getUserId().equals(activity.userId)) {
                // Comments with an empty user id, or written by the current user, open the delete
                // dialog. deleteTargetId and dynamicIndex must be set before the dialog is shown.
                activity.deleteTargetId = activity.selectedComment.getCommentId();
                activity.dynamicIndex = (Integer) v.getTag(R.id.tag_btn_data);
                activity.showDeleteDialog();
            } else {
                activity.dynamicIndex = (Integer) v.getTag(R.id.tag_btn_data);
                Dynamic dynamic = activity.dynamics.get(activity.dynamicIndex);
                MutualCommentEntity comment = new MutualCommentEntity();
                comment.setCommentDynamicId((Integer) v.getTag(R.id.tag_btn_data3));
                // position repeats the dynamic index from tag_btn_data.
                comment.setPosition((Integer) v.getTag(R.id.tag_btn_data));
                comment.setCommentRefId(activity.selectedComment.getCommentId());
                comment.setReplyNickname(activity.selectedComment.getNickName());
                comment.setCommentUserId(dynamic.getUserId());
                // When the selected comment has a refUserId that is neither empty nor "0", that id
                // becomes the reply user id; otherwise the comment's own userId does. Example:
                // userId "12" with refUserId "0" gives "12", and refUserId "34" gives "34".
                if (TextUtils.isEmpty(activity.selectedComment.getRefUserId()) || activity.selectedComment.getRefUserId().equals("0")) {
                    comment.setCommentReplyUserId(activity.selectedComment.getUserId());
                } else {
                    comment.setCommentReplyUserId(activity.selectedComment.getRefUserId());
                }
                this.activity.commentInput.bind(comment);
            }
        }
    }
}
