/*
 * Handles the result of reloading the comment list. On success it sets filterEnabled, updates the
 * footer as the page callback does, replaces both comment lists with the response, creates or
 * refreshes the adapter, and writes the total count into currentDynamic and the shared count text.
 * On failure it clears filterEnabled, shows the message and shows the retry footer.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 刷新评论列表回调
 */
final class CommentRefreshCallback implements Callback {

	final DynamicCommentListActivity activity;

	CommentRefreshCallback(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object data) {
		CommentWrapper commentWrapper = (CommentWrapper) data;
		// ActionBarClickListener checks filterEnabled before it reverses displayComments on a sort
		// toggle. A reversal therefore happens only after a refresh has succeeded.
		activity.filterEnabled = true;

		activity.listView.onRefreshComplete();
		/**
		 * 判断是否有下一页
		 */
		if (commentWrapper.getResponse() != null
				&& commentWrapper.getResponse().size() < UIHelper
						.defaultPageSize()) {
			// A response shorter than defaultPageSize() sets isRefreshing, so no further page is
			// requested. A null response falls to the else branch and leaves load-more enabled.
			activity.isRefreshing = true;
			activity.loadMoreView.setText(R.string.show_all);
			activity.footerContentView.setVisibility(View.GONE);
			activity.loadMoreView.setVisibility(View.VISIBLE);
		} else {
			activity.isRefreshing = false;
			activity.loadMoreView.setText(R.string.list_more);
			activity.footerContentView.setVisibility(View.VISIBLE);
			activity.loadMoreView.setVisibility(View.GONE);
		}

		if (commentWrapper != null && commentWrapper.getResponse() != null) {

			// A refresh replaces both lists instead of appending. allComments holds the unfiltered
			// set; displayComments is what the adapter shows, only the owner's while
			// isOwnerFilterOn is set.
			activity.displayComments.clear();
			activity.allComments.clear();

			for (Comment item : commentWrapper.getResponse()) {
				// The test short-circuits, so currentDynamic.getUserId() is read only while the
				// owner filter is on.
				if (!activity.isOwnerFilterOn || DynamicCommentListActivity.currentDynamic.getUserId().equals(item.getUserId())) {
					activity.displayComments.add(item);
				}
			}
			activity.allComments.addAll(commentWrapper.getResponse());

			if (activity.commentAdapter == null) {
				activity.commentAdapter = new CommentListAdapter(activity,
						activity.displayComments, DynamicCommentListActivity.currentDynamic,
						(ListView) activity.listView.getRefreshableView(), activity.commentPopup);
				activity.listView.setAdapter(activity.commentAdapter);
			} else {
				activity.commentAdapter.notifyDataSetChanged();
			}

			// The count comes from getTotalsize() and not from the list size, so it covers all
			// comments and not just the first page. For example, a first page of 20 with a total
			// of 57 shows 57.
			DynamicCommentListActivity.currentDynamic.setCommentNum(commentWrapper.getTotalsize());
			DynamicCommentListActivity.commentCountText.setText(commentWrapper.getTotalsize() + "");
		}

	}

	@Override
	public void onFail(String message) {
		activity.filterEnabled = false;
		activity.listView.onRefreshComplete();
		UiUtils.showToastOnUiThread(activity.activity, message);
		activity.footerContentView.setVisibility(View.GONE);
		activity.loadMoreView.setVisibility(View.VISIBLE);
		activity.loadMoreView.setText("加载失败，请重试！");
		activity.filterEnabled = false;
	}
}
