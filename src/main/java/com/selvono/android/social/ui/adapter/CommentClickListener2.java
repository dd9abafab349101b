/*
 * Click handler that marks the dynamic at a fixed list position for commenting and passes that
 * position to the adapter.
 */
package com.selvono.android.social.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

final class CommentClickListener2  implements View.OnClickListener{
	final DynamicListAdapter4 adapter;
	private final int position;
	
	CommentClickListener2(DynamicListAdapter4 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// A true result from redirectIfNotLoggedIn ends the click here; otherwise the comment flag
		// is set before onPositionSelected runs.
		if (!UiUtils.redirectIfNotLoggedIn(this.adapter.activity)) {
			this.adapter.dynamics.get(position).setComment(true);
			this.adapter.onPositionSelected(position);
		}
	}
}
