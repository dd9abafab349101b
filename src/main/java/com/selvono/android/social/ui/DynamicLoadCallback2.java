/*
 * Appends one page of dynamics to LouShiTalkActivity's list after a load. Both outcomes first
 * reset the activity's loading-more state and end by showing the content view. A failure adds
 * nothing and toasts the error.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class DynamicLoadCallback2 implements Callback {
	final LouShiTalkActivity activity;
	
	DynamicLoadCallback2(LouShiTalkActivity owner) {
		activity = owner;
	}
	
	public void onSucceed(final Object result) {
		final DynamicWrapper wrapper = (DynamicWrapper) result;
		
		LouShiTalkActivity.resetLoadingMore(activity);
		activity.dynamicList.addAll(wrapper.getResponse());
		// A page exactly UIHelper.defaultPageSize() long sets isLastPage false, shows emptyView
		// and hides footerErrorView. A shorter page, including an empty one, sets isLastPage true
		// and swaps the two views' visibility.
		if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.footerErrorView.setVisibility(View.GONE);
			activity.isLastPage = false;
		} else {
			activity.emptyView.setVisibility(View.GONE);
			activity.footerErrorView.setVisibility(View.VISIBLE);
			activity.isLastPage = true;
		}
		activity.dynamicAdapter.notifyDataSetChanged();
		activity.showContent();
	}

	public void onFail(final String error) {
		LouShiTalkActivity.resetLoadingMore(activity);
		Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
		activity.showContent();
	}
}
