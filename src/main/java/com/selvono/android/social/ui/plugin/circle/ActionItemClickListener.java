/*
 * Toggles the favorite of DynamicCommentListActivity's static currentDynamic on any list item tap,
 * ignoring which item was tapped: an already collected dynamic is removed from favorites,
 * otherwise it is added.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.AdapterView;

final class ActionItemClickListener implements AdapterView.OnItemClickListener {
	final DynamicCommentListActivity activity;

	ActionItemClickListener(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		if (DynamicCommentListActivity.currentDynamic.isIsCollection())
			this.activity.removeFavorite();
		else
			this.activity.addFavorite();
	}
}
