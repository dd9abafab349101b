/*
 * Click handler for comment rows in the trend list. Taps that UserLinkSpan reports as just handled
 * are ignored, so clicking a name link inside a comment does not also act on the row. Otherwise
 * the comment in the view tag decides what happens. If there is none, the comments fold or unfold.
 * The user's own comment, or one with no user id, opens the delete dialog. Anyone else's comment
 * binds the comment bar for a reply.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.widget.UserLinkSpan;

final class CommentClickListener4
    implements android.view.View.OnClickListener
{
    final SpecHouseTrendsActivity activity;

    CommentClickListener4(SpecHouseTrendsActivity spechousetrendsactivity)
    {
        super();
        activity = spechousetrendsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(!UserLinkSpan.isJustClicked())
        {
            activity.selectedComment = (Comment)view.getTag(2131231082);
            // The more-comments row carries no comment: it folds or unfolds the post's comments.
            if(activity.selectedComment == null)
            {
                Dynamic dynamic = (Dynamic)activity.dynamics.get((Integer)view.getTag(2131231117));
                dynamic.setUnfoldComment(!dynamic.isUnfoldComment());
                activity.dynamicAdapter.notifyDataSetChanged();
                return;
            }
            if(TextUtils.isEmpty(activity.selectedComment.getUserId()) || activity.selectedComment.getUserId().equals(activity.userId))
            {
                // These values are stored on the activity because the delete dialog and
                // DeleteCommentCallback read them later, not this listener.
                activity.pendingCommentId = activity.selectedComment.getCommentId();
                activity.dynamicIndex = (Integer)view.getTag(2131231117);
                activity.showDeleteDialog();
                return;
            } else
            {
                activity.dynamicIndex = (Integer)view.getTag(2131231117);
                Dynamic dynamic = (Dynamic)activity.dynamics.get(activity.dynamicIndex);
                MutualCommentEntity mutualcommententity = new MutualCommentEntity();
                // The position tag is the same trend index stored in dynamicIndex.
                // AddCommentCallback later finds the trend through it.
                mutualcommententity.setCommentDynamicId((Integer)view.getTag(2131231083));
                mutualcommententity.setPosition((Integer)view.getTag(2131231117));
                mutualcommententity.setCommentRefId(activity.selectedComment.getCommentId());
                mutualcommententity.setReplyNickname(activity.selectedComment.getNickName());
                // The trend owner's id is sent separately from the id of the person being replied
                // to.
                mutualcommententity.setCommentUserId(dynamic.getUserId());
                // If the tapped comment is not itself a reply (its ref user id is empty or "0"),
                // the reply goes to its author. Otherwise it goes to the user that comment
                // referenced.
                if(TextUtils.isEmpty(activity.selectedComment.getRefUserId()) || activity.selectedComment.getRefUserId().equals("0"))
                {
                    mutualcommententity.setCommentReplyUserId(activity.selectedComment.getUserId());
                } else
                {
                    mutualcommententity.setCommentReplyUserId(activity.selectedComment.getRefUserId());
                }
                activity.commentBar.bind(mutualcommententity);
                return;
            }
        } else
        {
            return;
        }
    }
}
