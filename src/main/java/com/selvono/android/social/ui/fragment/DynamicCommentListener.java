/*
 * List adapter for the fragment's dynamics that turns taps into comment actions. Both entry points
 * stop at once when redirectIfNotLoggedIn returns true. Otherwise they record the tapped position
 * in the fragment, hide the comment box and fill a MutualCommentEntity. A Handler then passes that
 * entity to replySenderAlt 300 ms later. Tapping a dynamic starts a top-level comment, and tapping
 * a comment starts a reply to its author. Tapping an action that carries no comment toggles
 * whether that dynamic's comments are unfolded.
 */
package com.selvono.android.social.ui.fragment;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicListAdapter4;
import com.selvono.android.social.ui.adapter.OnItemActionListener;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.widget.UserLinkSpan;

import java.util.List;

final class DynamicCommentListener extends DynamicListAdapter4 {
	
	final CircleDynamicFragment owner;

	DynamicCommentListener(CircleDynamicFragment pOwner, FragmentActivity activity,
			List<Dynamic> dynamics, OnItemActionListener listener,
			ListView listView) {
		super(activity, dynamics, listener, listView, false);
		owner = pOwner;
	}

	//评论动态
	@Override
	public final void onPositionSelected(int position) {
		if (!UiUtils.redirectIfNotLoggedIn(owner.getActivity())) {
			owner.clickedPosition = position;
			CircleDynamicFragment.hideCommentBox(owner);
			// The entity is keyed to the fragment's circleId, whereas replies in onActionClick use
			// the dynamic's own loupan id.
			Dynamic dy = (Dynamic) owner.dynamics.get(position);
			MutualCommentEntity entity = new MutualCommentEntity();
			entity.setLoupanId(owner.circleId);
			entity.setCommentUserId(ModelManager.getInstance().getAlbumStore()
					.getLogin().getUserID());
			entity.setCommentDynamicId(dy.getId());
			// A ref id of 0 here, against the selected comment's id in onActionClick, separates a
			// comment on the dynamic from a reply to a comment.
			entity.setCommentRefId(0);
			// new Handler() attaches to the calling thread's looper, so the bind runs on that same
			// thread 300 ms after hideCommentBox has already run.
			Handler handler = new Handler();
			handler.postDelayed(new ReplyPostRunnable(this, entity), 300);
		}
	}

	@Override
	public final void onActionClick(View v) {
		if (!UiUtils.redirectIfNotLoggedIn(owner.getActivity())) {
			owner.commentUserId = ModelManager.getInstance().getAlbumStore()
					.getCurrentUser().getUserID();
			CircleDynamicFragment.hideCommentBox(owner);
			// The row position and its comment reach this method as the view tags tag_btn_data and
			// tag_btn_data2. The cast fails unless the adapter stored an Integer under
			// tag_btn_data.
			owner.clickedPosition = (Integer) v.getTag(R.id.tag_btn_data);
			Dynamic dynamic = owner.adapter.getDynamic(owner.clickedPosition);
			// A tap that UserLinkSpan.isJustClicked() reports is ignored here entirely.
			if (!UserLinkSpan.isJustClicked()) {
				owner.selectedComment = (Comment) v.getTag(R.id.tag_btn_data2);
				if (owner.selectedComment != null) {
					// No reply is prepared when the comment has no user id or was written by the
					// current user, so a user cannot reply to their own comment.
					if (!TextUtils.isEmpty(owner.selectedComment.getUserId())
							&& !owner.selectedComment.getUserId().equals(
									owner.commentUserId)) {
						MutualCommentEntity entity = new MutualCommentEntity();
						entity.setCommentDynamicId(dynamic.getId());
						entity.setPosition((Integer) v
								.getTag(R.id.tag_btn_data));
						entity.setCommentRefId(owner.selectedComment.getCommentId());
						entity.setReplyNickname(owner.selectedComment.getNickName());
						entity.setCommentUserId(ModelManager.getInstance()
								.getAlbumStore().getLogin().getUserID());
						// The reply goes to the comment's refUserId unless that is empty or "0".
						// For example, refUserId "0" with userId "42" gives a reply user id of
						// "42".
						if (!TextUtils.isEmpty(owner.selectedComment.getRefUserId())
								&& !owner.selectedComment.getRefUserId().equals("0"))
							entity.setCommentReplyUserId(owner.selectedComment
									.getRefUserId());
						else
							entity.setCommentReplyUserId(owner.selectedComment
									.getUserId());
						entity.setLoupanId(dynamic.getLoupanId());
						Handler handler = new Handler();
						handler.postDelayed(new CommentPostRunnable(this,
								entity), 300);
					}
				} else {
					// When the tag holds no comment, the tap flips unfoldComment and rebuilds the
					// list, which expands or collapses that dynamic's comments.
					if (dynamic.isUnfoldComment())
						dynamic.setUnfoldComment(false);
					else
						dynamic.setUnfoldComment(true);
					owner.adapter.setDynamics(owner.dynamics);
				}
			}
		}
	}
}
