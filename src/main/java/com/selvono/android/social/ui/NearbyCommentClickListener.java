/*
 * Handles taps in a dynamic's comment area on NearbyActivity. A view tagged with a comment either
 * opens the delete menu or binds a reply entity to the comment panel. A view without a comment tag
 * toggles whether the dynamic's comments are unfolded. The chosen comment, delete id and dynamic
 * index are stored on the activity for the menu and the callbacks that follow.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.widget.UserLinkSpan;

final class NearbyCommentClickListener implements View.OnClickListener {
	final NearbyActivity activity;
	NearbyCommentClickListener(final NearbyActivity activity) {
		 this.activity = activity;
	}
	
	 @Override
	 public final void onClick(final View v) {
		// A tap that a UserLinkSpan has just handled is ignored.
		if (UserLinkSpan.isJustClicked()) {
		} else {
			//点击评论
			this.activity.currentComment = (Comment) v.getTag(R.id.dynamic_comment_item_about);
			// A tagged comment whose user id is empty or equals the current user's goes to the
			// delete menu; any other starts a reply.
			if (this.activity.currentComment != null) {
				//点击了具体的评论
				//判断这个评论是不是当前的用户（或没有用户ID）
				if (TextUtils.isEmpty(this.activity.currentComment.getUserId())
						|| this.activity.currentComment.getUserId().equals(this.activity.userId)) {
					//删除相关评论
					this.activity.deleteId = this.activity.currentComment.getCommentId();
					// pageIndex lets NearbyDeleteCommentCallback find the dynamic whose comment
					// list loses currentComment.
					this.activity.pageIndex = (Integer) v.getTag(R.id.dynamic_comment_item_entity);
					this.activity.showDeleteMenu();
					return;
				}
				this.activity.pageIndex = (Integer) v.getTag(R.id.dynamic_comment_item_entity);
				Dynamic dynamic = this.activity.dynamics.get(this.activity.pageIndex);
				MutualCommentEntity tag = new MutualCommentEntity();
				// The entity carries the dynamic id, its list position, the referenced comment id
				// and that comment's author nickname.
				tag.setCommentDynamicId((Integer) v.getTag(R.id.dynamic_comment_item));
				tag.setPosition((Integer) v.getTag(R.id.dynamic_comment_item_entity));
				tag.setCommentRefId(this.activity.currentComment.getCommentId());
				tag.setReplyNickname(this.activity.currentComment.getNickName());
				//动态的作者
				tag.setCommentUserId(dynamic.getUserId());
				// The reply target is the comment's ref user, unless that is empty or "0"; then it
				// is the comment's own author.
				if (!TextUtils.isEmpty(this.activity.currentComment.getRefUserId()) && !this.activity.currentComment.getRefUserId().equals("0")) {
					tag.setCommentReplyUserId(this.activity.currentComment.getRefUserId());
				} else {
					tag.setCommentReplyUserId(this.activity.currentComment.getUserId());
				}
				this.activity.commentPanel.bind(tag);
				return;
			}
			//折叠按钮
			this.activity.pageIndex = (Integer) v.getTag(R.id.dynamic_comment_item_entity);
			Dynamic dynamic = this.activity.dynamics.get(this.activity.pageIndex);
			if (dynamic.isUnfoldComment()) {
				//折叠评论
				dynamic.setUnfoldComment(false);
			} else {
				//展开评论
				dynamic.setUnfoldComment(true);
			}
			this.activity.dynamicAdapter.notifyDataSetChanged();
		}
	}
}
