/*
 * Click handler for comment rows and for the comment area of dynamics in TrendsTalkActivity. The
 * tapped view carries its data in tags: tag_btn_data2 holds the Comment, tag_btn_data the list
 * position and tag_btn_data3 the dynamic ID. A tap on one's own comment opens the delete menu, a
 * tap on someone else's comment binds a reply to the comment input, and a tap with no comment tag
 * folds or unfolds that dynamic's comments.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.widget.UserLinkSpan;

/**
 * 评论的点击事件
 */
final class TrendsCommentClickListener implements View.OnClickListener {
	final TrendsTalkActivity activity;

	TrendsCommentClickListener(TrendsTalkActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
        boolean isClick;

        // A tap on a user link inside the text also reaches this listener. When UserLinkSpan
        // reports that it just handled a click, the tap is ignored, so one touch does not trigger
        // both actions.
        isClick = !UserLinkSpan.isJustClicked();

        
        if(isClick){
        	Integer tempId;
        	activity.currentComment = (Comment) v.getTag(R.id.tag_btn_data2);
        	// 判断是否为动态
        	if (activity.currentComment != null) {
        		// 判断是否为自己的评论
        		if (TextUtils.isEmpty(activity.currentComment.getUserId())
        				|| activity.currentComment.getUserId()
        						.equals(activity.userId)) {
        			// currentComment and lastIndex stay on the activity because
        			// TrendsDeleteCommentCallback uses them when the delete succeeds. A comment
        			// with an empty user ID counts as one's own.
        			activity.deletePosition = activity.currentComment
        					.getCommentId();
        			activity.lastIndex = (Integer) v
        					.getTag(R.id.tag_btn_data);
        			activity.showDeleteMenu();
        		} else {
        			// 显示评论栏
        			activity.lastIndex = (Integer) v
        					.getTag(R.id.tag_btn_data);
        			Dynamic dynamic = activity.dynamics.get(activity.lastIndex);
        			MutualCommentEntity entity = new MutualCommentEntity();
        			tempId = (Integer) v.getTag(R.id.tag_btn_data3);
        			entity.setCommentDynamicId(tempId);
        			tempId = (Integer) v.getTag(R.id.tag_btn_data);
        			entity.setPosition(tempId);
        			entity.setCommentRefId(activity.currentComment.getCommentId());
        			entity.setReplyNickname(activity.currentComment.getNickName());
        			// 留言所属用户ID
        			entity.setCommentUserId(dynamic.getUserId());
        			// 回复的用户ID
        			if (TextUtils.isEmpty(activity.currentComment.getRefUserId())
        					|| activity.currentComment.getRefUserId().equals("0")) {
        				// An empty or "0" ref user ID is treated as having no ref user, so the
        				// reply goes to the comment's author; otherwise it goes to the ref user.
        				// For example, userId "7" with refUserId "0" gives reply user "7".
        				entity.setCommentReplyUserId(activity.currentComment
        						.getUserId());
        			} else {
        				entity.setCommentReplyUserId(activity.currentComment
        						.getRefUserId());
        			}
        			activity.commentInput.bind(entity);
        		}
        	} else {
        		activity.lastIndex = (Integer) v.getTag(R.id.tag_btn_data);
        		Dynamic dynamic = activity.dynamics.get(activity.lastIndex);
        		// Flipping the flag and notifying the adapter toggles the expanded state on each
        		// tap.
        		if (dynamic.isUnfoldComment()) {
        			dynamic.setUnfoldComment(false);
        		} else {
        			dynamic.setUnfoldComment(true);
        		}
        		activity.adapter.notifyDataSetChanged();
        	}
        }
	}
}
