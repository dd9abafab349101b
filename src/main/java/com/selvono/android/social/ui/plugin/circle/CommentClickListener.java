/*
 * Opens the comment list for one dynamic in the adapter. It does nothing when
 * UiUtils.redirectIfNotLoggedIn returns true.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.annotation.SuppressLint;
import android.view.View;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.UiUtils;

final class CommentClickListener implements View.OnClickListener {

	CommentClickListener(CircleDynamicAdapter circledynamicadapter, final int position) {
		this.adapter = circledynamicadapter;
		this.position = position;
	}

	@Override
	@SuppressLint({"NewApi" })
	public final void onClick(View v) {
        if(!UiUtils.redirectIfNotLoggedIn(this.adapter.activity)){
		    // position is fixed when the listener is built, so it must still index the same
		    // Dynamic in adapter.dynamics at click time; the Dynamic is marked with
		    // setComment(true) before it is passed on.
		    Dynamic dynamic = this.adapter.dynamics.get(this.position);
		    dynamic.setComment(true);
		    DynamicCommentListActivity.openActivity(this.adapter.activity, dynamic, position);
        }
	}

	final CircleDynamicAdapter adapter;
    private final int position;
}
