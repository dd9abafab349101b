package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.plugin.circle.DynamicCommentListActivity;

/**
 * Opens the comment list for the tapped post, passing its list position.
 */
final class ConsultantDynamicItemClickListener implements AdapterView.OnItemClickListener {
	final PropertyConsultantInfoActivity activity;
	ConsultantDynamicItemClickListener (PropertyConsultantInfoActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored until posts are loaded, and also when the list is empty.
		if (this.activity.dynamics != null && this.activity.dynamics.size() > 0) {
			final Dynamic currentDynamic = this.activity.dynamics.get(position);
			DynamicCommentListActivity.openActivity(this.activity, currentDynamic, position);
		}
	}

}
