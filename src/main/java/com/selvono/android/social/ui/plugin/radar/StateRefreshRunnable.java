/*
 * Redraws the badge on the member's list item, with animation, from the card entity's current
 * status. It skips status 0, so the badge is not hidden here.
 */
package com.selvono.android.social.ui.plugin.radar;

import com.selvono.android.social.R;

final class StateRefreshRunnable implements Runnable {
	final HideEndListener owner;

	StateRefreshRunnable(HideEndListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		if (owner.memberView.entity.getRadarStatus() != 0) {
			((RadarStateView) owner.memberView.ownerView
					.findViewById(R.id.radar_member_state)).setState(
					owner.memberView.entity.getRadarStatus(), true);
		}
	}
}
