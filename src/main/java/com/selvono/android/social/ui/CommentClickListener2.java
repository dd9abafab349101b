/*
 * Click handler for a comment or for the comment area of a dynamic in the owners-say list, driven
 * by tags set on the clicked view. With no comment in tag_btn_data2, it toggles whether that
 * dynamic's comments are unfolded. On another user's comment, it builds a MutualCommentEntity and
 * binds it to commentCallbackHolder, where CommentAddCallback later reads the reply target.
 * Otherwise, meaning the user's own comment or one with an empty user id, it records
 * deleteTargetId and pageOffset and opens the delete menu. pendingComment and pageOffset stay on
 * the activity for CommentDeleteCallback to snapshot.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.widget.UserLinkSpan;

final class CommentClickListener2 implements View.OnClickListener {
	final HouseDetailTheOwnersSayActivity activity;

	CommentClickListener2(HouseDetailTheOwnersSayActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View view) {
		// 当可点击的NICK点击时，不触发点击事件。
		if (UserLinkSpan.isJustClicked()) {
			return;
		}

		activity.pendingComment = (Comment) view.getTag(R.id.tag_btn_data2);

		if (activity.pendingComment == null) {
			// tag_btn_data holds the dynamic's position in dynamicList, and each branch stores it
			// in pageOffset.
			activity.pageOffset = ((Integer) view
					.getTag(R.id.tag_btn_data));
			Dynamic dynamic = activity.dynamicList
					.get(activity.pageOffset);
			if (dynamic.isUnfoldComment()) {
				dynamic.setUnfoldComment(false);
			} else {
				dynamic.setUnfoldComment(true);
			}
			activity.trendsAdapter.notifyDataSetChanged();
			return;
		}

		// 不是登录用户的评论则回复，否则触发删除事件
		if (!TextUtils.isEmpty(activity.pendingComment.getUserId())
				&& !activity.pendingComment.getUserId().equals(
						activity.userId)) {

			activity.pageOffset = ((Integer) view
					.getTag(R.id.tag_btn_data));
			Dynamic dynamic = activity.dynamicList
					.get(activity.pageOffset);
			MutualCommentEntity entity = new MutualCommentEntity();
			int commentDynamicId = (Integer) view
					.getTag(R.id.tag_btn_data3);
			entity.setCommentDynamicId(commentDynamicId);
			entity.setPosition((Integer) view
					.getTag(R.id.tag_btn_data));
			entity.setCommentRefId(activity.pendingComment
					.getCommentId());
			entity.setReplyNickname(activity.pendingComment
					.getNickName());
			entity.setCommentUserId(dynamic.getUserId());
			// The reply target is the comment's ref user when that is non-empty and not the string
			// "0"; otherwise it is the comment's author. For example, refUserId "0" with userId
			// "u7" gives "u7".
			if (!TextUtils.isEmpty(activity.pendingComment
					.getRefUserId())
					&& !activity.pendingComment.getRefUserId()
							.equals("0")) {
				entity.setCommentReplyUserId(activity.pendingComment
						.getRefUserId());
			} else {
				entity.setCommentReplyUserId(activity.pendingComment
						.getUserId());
			}

			activity.commentCallbackHolder.bind(entity); // 评论完毕后，返回的数据中需要用到
		} else {
			// The delete menu acts on these captured values; a CommentDeleteCallback built
			// afterwards copies pendingComment and pageOffset at construction.
			activity.deleteTargetId = activity.pendingComment.getCommentId();
			activity.pageOffset = ((Integer) view
					.getTag(R.id.tag_btn_data));
			activity.showDeleteMenu();
		}
	}
}
