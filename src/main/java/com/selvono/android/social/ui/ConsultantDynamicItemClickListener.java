package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.plugin.circle.DynamicCommentListActivity;

/**
 * Opens the comment list for the tapped post, passing its index among the posts.
 */
final class ConsultantDynamicItemClickListener implements AdapterView.OnItemClickListener {
	final PropertyConsultantInfoActivity activity;
	ConsultantDynamicItemClickListener (PropertyConsultantInfoActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Two rows (the pull header and the page's header) come before the posts, so row 2 is
		// dynamics[0]. Taps outside the posts are ignored.
		position = position - 2;
		if (this.activity.dynamics != null && position >= 0 && position < this.activity.dynamics.size()) {
			final Dynamic currentDynamic = this.activity.dynamics.get(position);
			DynamicCommentListActivity.openActivity(this.activity, currentDynamic, position);
		}
	}

}
