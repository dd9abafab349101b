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
		 * @param owner the owning fragment
		 * @param activity the param activity
		 * @param dynamics the param list
		 * @param actionListener the param dynamic event listener
		 * @param listView the param list view
		 */
		CircleCommentAdapter(final CircleDynamicFragment owner, final FragmentActivity activity, final List dynamics, final OnItemActionListener actionListener, final ListView listView)
		{
			super(activity, dynamics, actionListener, listView, true);
			fragment = owner;
		}

		/**
		 * Starts a comment on the dynamic at the given position.
		 * @param position the param int
		 */
		@Override
    public final void onPositionSelected(final int position)
		{
			if (UiUtils.redirectIfNotLoggedIn(fragment.getActivity())) return;
			fragment.clickedPosition = position;
			// The tab-bar focus listener is bound before the reply is prepared.
			CircleDynamicFragment.bindCommentFocus(fragment);
			Dynamic dynamic = (Dynamic) fragment.dynamics.get(position);
			// The entity is handed over 300 ms later through a Handler on the calling thread's
			// Looper.
			final MutualCommentEntity entity = new MutualCommentEntity();
			entity.setCommentDynamicId(dynamic.getDynamicId());
			entity.setPosition(position);
			// The comment user id here is the dynamic author's id, while CircleFeedAdapter uses
			// the logged-in user's id.
			entity.setCommentUserId(dynamic.getUserId());
			(new Handler()).postDelayed(new DelayedReplyTask(this, entity), 300L);
		}

		/**
		 * Replies to the clicked comment, or folds and unfolds the comments when none was clicked.
		 * @param view the param view
		 */
		@Override
    public final void onActionClick(View view)
		{
			if (UiUtils.redirectIfNotLoggedIn(fragment.getActivity())) return;
			fragment.commentUserId = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
			// Item views must carry an Integer tag_btn_data tag. A missing tag fails on unboxing.
			fragment.clickedPosition = (Integer) view.getTag(R.id.tag_btn_data);
			final Dynamic dynamic = fragment.adapter.getDynamic(fragment.clickedPosition);
			// Nothing happens while UserLinkSpan reports a click that was just made.
			if (!UserLinkSpan.isJustClicked())
			{
				fragment.selectedComment = (Comment) view.getTag(R.id.tag_btn_data2);
				if (fragment.selectedComment != null)
				{
					// No reply is prepared when the author ID is empty or equals the current
					// user's ID.
					if (!TextUtils.isEmpty(fragment.selectedComment.getUserId()) && !fragment.selectedComment.getUserId().equals(fragment.commentUserId))
					{
						final MutualCommentEntity entity = new MutualCommentEntity();
						// The dynamic id comes from the tag_btn_data3 tag, not from the
						// Dynamic at that position.
						entity.setCommentDynamicId((Integer) view.getTag(R.id.tag_btn_data3));
						entity.setPosition((Integer) view.getTag(R.id.tag_btn_data));
						entity.setCommentRefId(fragment.selectedComment.getCommentId());
						entity.setReplyNickname(fragment.selectedComment.getNickName());
						// The reply target is refUserId when it is non-empty and not "0";
						// otherwise it is the comment's author.
						if (!TextUtils.isEmpty(fragment.selectedComment.getRefUserId()) && !fragment.selectedComment.getRefUserId().equals("0"))
							entity.setCommentReplyUserId(fragment.selectedComment.getRefUserId());
						else
							entity.setCommentReplyUserId(fragment.selectedComment.getUserId());
						(new Handler()).postDelayed(new DelayedCommentTask(this, entity), 300L);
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
