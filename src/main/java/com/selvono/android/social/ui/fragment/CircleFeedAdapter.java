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
		 * @param paramDynamicFragment the owning fragment
		 * @param paramActivity the param activity
		 * @param paramList the param list
		 * @param paramDynamicEventListener the param dynamic event listener
		 * @param paramListView the param list view
		 */
		CircleFeedAdapter(final DynamicFragment paramDynamicFragment, final FragmentActivity paramActivity, final List paramList, final DynamicEventListener paramDynamicEventListener, final ListView paramListView)
		{
			super(paramActivity, paramList, paramDynamicEventListener, paramListView);
			fragment = paramDynamicFragment;
		}

		/**
		 * Handler of item detail clicked action.
		 * Call when the view is clicked.
		 * @param paramInt the param int
		 */
		@Override
    public final void onItemDetailClick(final int paramInt)
		{
			// When not logged in, the redirect has already happened, so the selection and comment
			// state are left untouched.
			if (UiUtils.redirectIfNotLoggedIn(fragment.getActivity())) return;
			fragment.selectedIndex = paramInt;
			fragment.bindFocusListener();
			Dynamic localDynamic = (Dynamic) fragment.dynamics.get(paramInt);
			MutualCommentEntity localMutualCommentEntity = new MutualCommentEntity();
			localMutualCommentEntity.setLoupanId(localDynamic.getLoupanId());
			localMutualCommentEntity.setCommentUserId(ModelManager.getInstance().getAlbumStore().getLogin().getUserID());
			localMutualCommentEntity.setCommentDynamicId(localDynamic.getKuaiXunId());
			// A ref id of 0 is used here. The comment-tap path below passes the tapped comment's
			// id instead.
			localMutualCommentEntity.setCommentRefId(0);
			fragment.commentPanel.bind(localMutualCommentEntity);
		}

		/**
		 * Item view click event handler.
		 * Call when the view is clicked.
		 * @param paramView the param view
		 */
		@Override
    public final void onItemViewClick(View paramView)
		{
			if (UiUtils.redirectIfNotLoggedIn(fragment.getActivity())) return;
			// previousTimeStamp holds the current user's ID here. The author check below compares
			// against it, so no reply is prepared to one's own comment.
			fragment.previousTimeStamp = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
			fragment.bindFocusListener();
			fragment.selectedIndex = (Integer) paramView.getTag(R.id.tag_btn_data);
			Dynamic localDynamic = fragment.adapter.getDynamic(fragment.selectedIndex);
			// Nothing happens while UserLinkSpan reports a click that was just made.
			if (!UserLinkSpan.isJustClicked())
			{
				// A comment tag means a comment row was tapped. A missing tag means the item
				// itself was tapped, which toggles the comment fold.
				fragment.selectedComment = (Comment) paramView.getTag(R.id.tag_btn_data2);
				if (fragment.selectedComment != null)
				{
					// No reply is prepared when the author ID is empty or equals the current
					// user's ID.
					if (!TextUtils.isEmpty(fragment.selectedComment.getUserId()) && !fragment.selectedComment.getUserId().equals(fragment.previousTimeStamp))
					{
						MutualCommentEntity localMutualCommentEntity = new MutualCommentEntity();
						localMutualCommentEntity.setCommentDynamicId(localDynamic.getKuaiXunId());
						localMutualCommentEntity.setPosition((Integer) paramView.getTag(R.id.tag_btn_data));
						localMutualCommentEntity.setCommentRefId(fragment.selectedComment.getCommentId());
						localMutualCommentEntity.setReplyNickname(fragment.selectedComment.getNickName());
						localMutualCommentEntity.setCommentUserId(ModelManager.getInstance().getAlbumStore().getLogin().getUserID());
						// The reply target is refUserId when it is non-empty and not "0";
						// otherwise it is the comment's author.
						if (!TextUtils.isEmpty(fragment.selectedComment.getRefUserId()) && !fragment.selectedComment.getRefUserId().equals("0"))
							localMutualCommentEntity.setCommentReplyUserId(fragment.selectedComment.getRefUserId());
						else
							localMutualCommentEntity.setCommentReplyUserId(fragment.selectedComment.getUserId());
						localMutualCommentEntity.setLoupanId(localDynamic.getLoupanId());
						fragment.commentPanel.bind(localMutualCommentEntity);
					}
				} else
				{
					if (localDynamic.isUnfoldComment())
						localDynamic.setUnfoldComment(false);
					else
						localDynamic.setUnfoldComment(true);
					// The list is set again so the adapter redraws with the toggled fold state.
					fragment.adapter.setDynamics(fragment.dynamics);
				}
			}
		}

		/**
		 * On item selected handler.
		 * @param paramInt the param int
		 */
		@Override
    public final void onItemSelected(final int paramInt)
		{
			if (!UiUtils.isLoggedIn()) return;
			// Proceeds only when selectedPosition is 3. UserTypeCallback2 sets that field from its
			// response.
			if (fragment.selectedPosition != 3)
				return;
			fragment.selectedIndex = paramInt;
			fragment.showDeleteMenu();
		}
}
