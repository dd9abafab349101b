/*
 * Builds a PublishCommunityAdapter over the activity's communities, attaches it to the list view
 * and registers the activity as the list's listener.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.adapter.PublishCommunityAdapter;

final class PublishXQAdapterSetupRunnable implements Runnable {

	PublishXQAdapterSetupRunnable(EsfPublishXQActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		// PublishXQResultCallback calls adapter.setItems without a null check, so this must run
		// before a result arrives.
		activity.adapter = new PublishCommunityAdapter(activity,
				activity.communities);
		activity.listView.setAdapter(activity.adapter);
		activity.listView.setListener(activity);
	}

	final EsfPublishXQActivity activity;
}
