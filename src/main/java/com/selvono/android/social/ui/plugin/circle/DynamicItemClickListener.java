/*
 * Whole-row click that opens the comment list for the post at the captured position, passing both
 * the Dynamic and that position.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.entity.Dynamic;

final class DynamicItemClickListener implements OnClickListener {
	final CircleDynamicAdapter adapter;
	private final int position;

	DynamicItemClickListener(CircleDynamicAdapter circleDynamicAdapter,
			int position) {
		adapter = circleDynamicAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Dynamic current = adapter.dynamics.get(position);
		DynamicCommentListActivity.openActivity(adapter.activity, current,
				position);
	}
}
