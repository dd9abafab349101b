package com.selvono.android.social.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ShareLocationMapClickListener implements View.OnClickListener {

	final ShareLocationActivity activity;

	ShareLocationMapClickListener(final ShareLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Builds a geo URI from latitude and longitude, with the encoded name as a label, e.g.
		// "geo:24.4,118.1?q=24.4,118.1(Home)".
		final Uri gmmIntentUri = Uri.parse("geo:" + activity.latitude2
				+ ',' + activity.longitude2 + "?q=" + activity.latitude2 + ',' + activity.longitude2
				+ '(' + Uri.encode(String.valueOf(activity.locationName)) + ')');
		final Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
		// Opens whichever app handles geo URIs.
		activity.startActivity(mapIntent);
	}

}
