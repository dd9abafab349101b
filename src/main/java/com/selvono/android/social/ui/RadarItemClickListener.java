package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

final class RadarItemClickListener implements AdapterView.OnItemClickListener {

	final RadarActivity activity;
	
	RadarItemClickListener(RadarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes entities directly, so a slot that is still null is passed to revealMember()
		// unchanged.
		activity.radarMemberView.revealMember(view, activity.entities.get(position));
	}
}
