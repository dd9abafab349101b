package com.selvono.android.social.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicEventListener;
import com.selvono.android.social.ui.adapter.DynamicListAdapter;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.widget.UserLinkSpan;

import java.util.List;

/**
 * The Class CircleFeedAdapter.
 */
final class CircleFeedAdapter extends DynamicListAdapter
{
		/** The owning fragment. */
		final DynamicFragment fragment;

		/**
		 * Instantiates a new circle feed adapter.
		 * @param owner the owning fragment
		 * @param activity the param activity
		 * @param dynamics the param list
		 * @param eventListener the param dynamic event listener
		 * @param listView the param list view
		 */
		CircleFeedAdapter(final DynamicFragment owner, final FragmentActivity activity, final List dynamics, final DynamicEventListener eventListener, final ListView listView)
		{
			super(activity, dynamics, eventListener, listView);
			fragment = owner;
		}

		/**
		 * Handler of item detail clicked action.
		 * Call when the view is clicked.
		 * @param position the param int
		 */
		@Override
    public final void onItemDetailClick(final int position)
		{
			// When not logged in, the redirect has already happened, so the selection and comment
			// state are left untouched.
			if (UiUtils.redirectIfNotLoggedIn(fragment.getActivity())) return;
			fragment.selectedIndex = position;
			fragment.bindFocusListener();
			Dynamic dynamic = (Dynamic) fragment.dynamics.get(position);
			MutualCommentEntity entity = new MutualCommentEntity();
			entity.setLoupanId(dynamic.getLoupanId());
			entity.setCommentUserId(ModelManager.getInstance().getAlbumStore().getLogin().getUserID());
			entity.setCommentDynamicId(dynamic.getKuaiXunId());
			// A ref id of 0 is used here. The comment-tap path below passes the tapped comment's
			// id instead.
			entity.setCommentRefId(0);
			fragment.commentPanel.bind(entity);
		}

		/**
		 * Item view click event handler.
		 * Call when the view is clicked.
		 * @param view the param view
		 */
		@Override
    public final void onItemViewClick(View view)
		{
			if (UiUtils.redirectIfNotLoggedIn(fragment.getActivity())) return;
			// previousTimeStamp holds the current user's ID here. The author check below compares
			// against it, so no reply is prepared to one's own comment.
			fragment.previousTimeStamp = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
			fragment.bindFocusListener();
			fragment.selectedIndex = (Integer) view.getTag(R.id.tag_btn_data);
			Dynamic dynamic = fragment.adapter.getDynamic(fragment.selectedIndex);
			// Nothing happens while UserLinkSpan reports a click that was just made.
			if (!UserLinkSpan.isJustClicked())
			{
				// A comment tag means a comment row was tapped. A missing tag means the item
				// itself was tapped, which toggles the comment fold.
				fragment.selectedComment = (Comment) view.getTag(R.id.tag_btn_data2);
				if (fragment.selectedComment != null)
				{
					// No reply is prepared when the author ID is empty or equals the current
					// user's ID.
					if (!TextUtils.isEmpty(fragment.selectedComment.getUserId()) && !fragment.selectedComment.getUserId().equals(fragment.previousTimeStamp))
					{
						MutualCommentEntity entity = new MutualCommentEntity();
						entity.setCommentDynamicId(dynamic.getKuaiXunId());
						entity.setPosition((Integer) view.getTag(R.id.tag_btn_data));
						entity.setCommentRefId(fragment.selectedComment.getCommentId());
						entity.setReplyNickname(fragment.selectedComment.getNickName());
						entity.setCommentUserId(ModelManager.getInstance().getAlbumStore().getLogin().getUserID());
						// The reply target is refUserId when it is non-empty and not "0";
						// otherwise it is the comment's author.
						if (!TextUtils.isEmpty(fragment.selectedComment.getRefUserId()) && !fragment.selectedComment.getRefUserId().equals("0"))
							entity.setCommentReplyUserId(fragment.selectedComment.getRefUserId());
						else
							entity.setCommentReplyUserId(fragment.selectedComment.getUserId());
						entity.setLoupanId(dynamic.getLoupanId());
						fragment.commentPanel.bind(entity);
					}
				} else
				{
					if (dynamic.isUnfoldComment())
						dynamic.setUnfoldComment(false);
					else
						dynamic.setUnfoldComment(true);
					// The list is set again so the adapter redraws with the toggled fold state.
					fragment.adapter.setDynamics(fragment.dynamics);
				}
			}
		}

		/**
		 * On item selected handler.
		 * @param position the param int
		 */
		@Override
    public final void onItemSelected(final int position)
		{
			if (!UiUtils.isLoggedIn()) return;
			// Proceeds only when selectedPosition is 3. UserTypeCallback2 sets that field from its
			// response.
			if (fragment.selectedPosition != 3)
				return;
			fragment.selectedIndex = position;
			fragment.showDeleteMenu();
		}
}
