/*
 * Handles clicks in the forum list of HouseDetail2Activity, reading the position and comment data
 * from view tags. When a comment tag is present, comments by the current user or with no user id
 * open a delete menu, and any other comment fills a MutualCommentEntity that is bound to
 * forumCommentHolder for a reply. When there is no comment tag, the click toggles the post's
 * comment fold and refreshes the adapter.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.widget.UserLinkSpan;

final class CommentClickListener implements android.view.View.OnClickListener {
    final HouseDetail2Activity activity;

    CommentClickListener(HouseDetail2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Returns early when the user is sent to log in, or when a user link span in the text has
        // just taken the click.
        if (UiUtils.redirectIfNotLoggedIn(activity.activity) || UserLinkSpan.isJustClicked())
            return;
        activity.comment = (Comment)view.getTag(R.id.tag_btn_data2);
        if (activity.comment != null) {
            if (TextUtils.isEmpty(activity.comment.getUserId()) || activity.comment.getUserId().equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID())) {
                activity.deleteLoupanId = activity.comment.getCommentId();
                // tag_btn_data holds the post's index in forumList. The Integer cast throws if
                // that tag is missing.
                activity.pageIndex = (Integer)view.getTag(R.id.tag_btn_data);
                activity.showDeleteMenu();
            } else {
                activity.pageIndex = (Integer)view.getTag(R.id.tag_btn_data);
                Dynamic detail = activity.forumList.get(activity.pageIndex);
                MutualCommentEntity holder = new MutualCommentEntity();
                holder.setCommentDynamicId((Integer)view.getTag(R.id.tag_btn_data3));
                holder.setPosition((Integer)view.getTag(R.id.tag_btn_data));
                holder.setCommentRefId(activity.comment.getCommentId());
                holder.setReplyNickname(activity.comment.getNickName());
                holder.setCommentUserId(detail.getUserId());
                // A reply targets refUserId when it is set and not "0", and otherwise targets the
                // comment's author. For example, a refUserId of "0" falls back to getUserId().
                if (!TextUtils.isEmpty(activity.comment.getRefUserId()) && !activity.comment.getRefUserId().equals("0"))
                    holder.setCommentReplyUserId(activity.comment.getRefUserId());
                else
                    holder.setCommentReplyUserId(activity.comment.getUserId());
                activity.forumCommentHolder.bind(holder);
            }
        } else {
            activity.pageIndex = (Integer)view.getTag(R.id.tag_btn_data);
            Dynamic detail = activity.forumList.get(activity.pageIndex);
            if (detail.isUnfoldComment())
                detail.setUnfoldComment(false);
            else
                detail.setUnfoldComment(true);
            activity.forumAdapter.notifyDataSetChanged();
        }
    }
}
