/*
 * Opens the article screen for the entity held in the tapped view's tag, passing the entity's id
 * and URL.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.InformationActivity;

final class NewsOpenListener implements OnClickListener {

	final InformationAdapter	adapter;

	Activity			activity;

	NewsOpenListener(final InformationAdapter adapter) {
		this.adapter = adapter;
		// The adapter's context is cast to Activity here, and this runs during getView when the
		// listener is built.
		activity = (Activity) adapter.context;
	}

	@Override
	public final void onClick(final View v) {
		final InformationEntity entity = ((InformationEntity) v.getTag());
		InformationActivity.startCommentById(this.activity,entity.getId(), entity.getUrl());
	}
}
