/*
 * Opens the detail screen for the entity given at construction, whichever view was clicked.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.ui.entity.InformationEntity;

final class DetailClickListener implements View.OnClickListener {
	final Information2Activity activity;
	private final InformationEntity entity;
	DetailClickListener(Information2Activity activity, InformationEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}
	@Override
	public final void onClick(View v) {
		// Only the entity's id is passed, so the new screen looks the item up again by id.
		Information2Activity.startInformationById(activity, entity.getId());
	}
}
