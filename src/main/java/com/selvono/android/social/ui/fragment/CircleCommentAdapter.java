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

/**
 * The Class CircleCommentAdapter.
 */
final class CircleCommentAdapter extends DynamicListAdapter4
{
		/**
		 * Instantiates a new circle comment adapter.
		 * @param paramCircleDynamicFragment the owning fragment
		 * @param paramActivity the param activity
		 * @param paramList the param list
		 * @param paramDynamicEventListener the param dynamic event listener
		 * @param paramListView the param list view
		 */
		CircleCommentAdapter(final CircleDynamicFragment paramCircleDynamicFragment, final FragmentActivity paramActivity, final List paramList, final OnItemActionListener paramDynamicEventListener, final ListView paramListView)
		{
			super(paramActivity, paramList, paramDynamicEventListener, paramListView, true);
			fragment = paramCircleDynamicFragment;
		}

		/**
		 * Starts a comment on the dynamic at the given position.
		 * @param paramInt the param int
		 */
		@Override
    public final void onPositionSelected(final int paramInt)
		{
			if (UiUtils.redirectIfNotLoggedIn(fragment.getActivity())) return;
			fragment.clickedPosition = paramInt;
			// The tab-bar focus listener is bound before the reply is prepared.
			CircleDynamicFragment.bindCommentFocus(fragment);
			Dynamic localDynamic = (Dynamic) fragment.dynamics.get(paramInt);
			// The entity is handed over 300 ms later through a Handler on the calling thread's
			// Looper.
			final MutualCommentEntity localMutualCommentEntity = new MutualCommentEntity();
			localMutualCommentEntity.setCommentDynamicId(localDynamic.getDynamicId());
			localMutualCommentEntity.setPosition(paramInt);
			// The comment user id here is the dynamic author's id, while CircleFeedAdapter uses
			// the logged-in user's id.
			localMutualCommentEntity.setCommentUserId(localDynamic.getUserId());
			(new Handler()).postDelayed(new DelayedReplyTask(this, localMutualCommentEntity), 300L);
		}

		/**
		 * Replies to the clicked comment, or folds and unfolds the comments when none was clicked.
		 * @param paramView the param view
		 */
		@Override
    public final void onActionClick(View paramView)
		{
			if (UiUtils.redirectIfNotLoggedIn(fragment.getActivity())) return;
			fragment.commentUserId = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
			// Item views must carry an Integer tag_btn_data tag. A missing tag fails on unboxing.
			fragment.clickedPosition = (Integer) paramView.getTag(R.id.tag_btn_data);
			final Dynamic dynamic = fragment.adapter.getDynamic(fragment.clickedPosition);
			// Nothing happens while UserLinkSpan reports a click that was just made.
			if (!UserLinkSpan.isJustClicked())
			{
				fragment.selectedComment = (Comment) paramView.getTag(R.id.tag_btn_data2);
				if (fragment.selectedComment != null)
				{
					// No reply is prepared when the author ID is empty or equals the current
					// user's ID.
					if (!TextUtils.isEmpty(fragment.selectedComment.getUserId()) && !fragment.selectedComment.getUserId().equals(fragment.commentUserId))
					{
						final MutualCommentEntity localMutualCommentEntity = new MutualCommentEntity();
						// The dynamic id comes from the tag_btn_data3 tag, not from the
						// Dynamic at that position.
						localMutualCommentEntity.setCommentDynamicId((Integer) paramView.getTag(R.id.tag_btn_data3));
						localMutualCommentEntity.setPosition((Integer) paramView.getTag(R.id.tag_btn_data));
						localMutualCommentEntity.setCommentRefId(fragment.selectedComment.getCommentId());
						localMutualCommentEntity.setReplyNickname(fragment.selectedComment.getNickName());
						// The reply target is refUserId when it is non-empty and not "0";
						// otherwise it is the comment's author.
						if (!TextUtils.isEmpty(fragment.selectedComment.getRefUserId()) && !fragment.selectedComment.getRefUserId().equals("0"))
							localMutualCommentEntity.setCommentReplyUserId(fragment.selectedComment.getRefUserId());
						else
							localMutualCommentEntity.setCommentReplyUserId(fragment.selectedComment.getUserId());
						(new Handler()).postDelayed(new DelayedCommentTask(this, localMutualCommentEntity), 300L);
					}
				} else
				{
					// No tapped comment: the fold state is toggled and the list redrawn.
					if (dynamic.isUnfoldComment())
						dynamic.setUnfoldComment(false);
					else
						dynamic.setUnfoldComment(true);
					fragment.adapter.setDynamics(fragment.dynamics);
				}
			}
		}

		/** The owning fragment. */
		final CircleDynamicFragment fragment;
}
