package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.AdapterView;

final class ActionItemClickListener implements AdapterView.OnItemClickListener {
	final DynamicCommentListActivity activity;

	ActionItemClickListener(DynamicCommentListActivity paramDynamicCommentListActivity) {
		this.activity = paramDynamicCommentListActivity;
	}

	/**
	 * The clicked item and position are ignored. The action toggles on the dynamic's current
	 * collected flag.
	 */
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		if (DynamicCommentListActivity.currentDynamic.isIsCollection())
			this.activity.removeFavorite();
		else
			this.activity.addFavorite();
	}
}
