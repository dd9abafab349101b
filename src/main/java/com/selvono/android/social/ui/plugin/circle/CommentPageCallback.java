/*
 * Handles the result of loading a further page of comments. On success it updates the footer,
 * appends the page to allComments and to displayComments (only the dynamic owner's comments while
 * isOwnerFilterOn is set), then creates the list adapter on first use or notifies it. On failure
 * it shows the message and turns the footer into a retry prompt.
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
 * 分页加载回调
 */
final class CommentPageCallback implements Callback {

	final DynamicCommentListActivity activity;

	CommentPageCallback(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object data) {
		CommentWrapper commentWrapper = (CommentWrapper) data;
		activity.listView.onRefreshComplete();
		/**
		 * 判断是否有下一页
		 */
		if (commentWrapper.getResponse() != null
				&& commentWrapper.getResponse().size() < UIHelper
						.defaultPageSize()) {
			// Reached when the page holds fewer comments than UIHelper.defaultPageSize(). Setting
			// isRefreshing makes LoadMoreListener2 stop requesting pages. Example: if the page
			// size were 20, a page of 7 ends loading, while a full page of 20 or a null response
			// keeps the load-more footer.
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

			// Appending keeps earlier pages. Both lists grow together, so allComments stays the
			// unfiltered superset of displayComments.
			activity.allComments.addAll(commentWrapper.getResponse());
			if (activity.isOwnerFilterOn) {
				// 只看楼主的评论
				for (final Comment item : commentWrapper.getResponse()) {
					if (DynamicCommentListActivity.currentDynamic.getUserId().equals(item.getUserId())) {
						activity.displayComments.add(item);
					}
				}
			} else {
				activity.displayComments.addAll(commentWrapper.getResponse());
			}

			// The adapter is built around the displayComments list itself, so items added later
			// appear once notifyDataSetChanged is called.
			if (activity.commentAdapter == null) {
				activity.commentAdapter = new CommentListAdapter(activity,
						activity.displayComments, DynamicCommentListActivity.currentDynamic,
						(ListView) activity.listView.getRefreshableView(), activity.commentPopup);
				activity.listView.setAdapter(activity.commentAdapter);
			} else {
				activity.commentAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFail(String message) {
		activity.listView.onRefreshComplete();
		UiUtils.showToastOnUiThread(activity.activity, message);
		activity.footerContentView.setVisibility(View.GONE);
		activity.loadMoreView.setVisibility(View.VISIBLE);
		activity.loadMoreView.setText("加载失败，请重试！");
	}
}
