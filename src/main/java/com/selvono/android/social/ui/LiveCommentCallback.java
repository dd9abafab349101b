/*
 * Loads the first page of comments for the live screen. It fills commentList, hides the progress
 * bar and uses the page size to choose between the empty view, a footer and auto-scroll. It then
 * attaches an adapter that is created once and reused. A failure shows the raw code as a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CommentListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.CommentListAdapter2;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class LiveCommentCallback implements Callback {

	final ActivityScreenLive2 activity;

	LiveCommentCallback(ActivityScreenLive2 live) {
		this.activity = live;
	}

	@Override
	public void onSucceed(Object result) {
		CommentListWrapper wrapper = (CommentListWrapper) result;		
		activity.isLoading = false;
		// Copies the response into commentList (a new list on the first call, the adapter's list
		// afterwards), so later changes to commentList leave the wrapper's list untouched.
		if (activity.commentAdapter == null) {
			activity.commentList = new ArrayList<>(wrapper.getResponse());
		} else {
			activity.commentList.clear();
			activity.commentList.addAll(wrapper.getResponse());
		}
		activity.listProgressBar.setVisibility(View.GONE);
		// There are three cases by size. Zero shows emptyView and leaves autoScroll unchanged.
		// Exactly defaultPageSize adds popupFirstLayout as a footer and turns autoScroll off. Any
		// other count turns it on. For example, with a page size of 20, 20 comments add the footer
		// and 7 comments enable autoScroll.
		if (activity.commentList != null && activity.commentList.size() == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
		} else if (activity.commentList != null
				&& activity.commentList.size() == UIHelper
						.defaultPageSize()) {
			activity.commentListView.addFooterView(activity.popupFirstLayout);
			activity.autoScroll = false;
		} else {
			activity.autoScroll = true;
		}

		if (activity.commentAdapter == null) {
			activity.commentAdapter = new CommentListAdapter2(activity,
					activity.commentHeaderView, activity.commentList, activity.newsInfo.getShareUrl(),
					"楼吧分享", activity.newsInfo.getImageUrl());
		}
		activity.commentListView.setAdapter(activity.commentAdapter);
		
	}

	@Override
	public void onFail(String code) {
		Toast.makeText(activity.getApplicationContext(), code, Toast.LENGTH_SHORT)
			.show();
	}
}
