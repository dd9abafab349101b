/*
 * Handles a tap on a support counter. It stops if UiUtils.redirectIfNotLoggedIn returns true.
 * Otherwise it sends the image's id, the opposite of its current support flag, and a
 * SupportCallback2 for the same position.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;

final class SupportClickListener5 implements View.OnClickListener {
	final LoupanImageAdapter host;

	private final int position;

	SupportClickListener5(LoupanImageAdapter host,
			int position) {
		this.host = host;
		this.position = position;
	}

	public void onClick(View v) {
		if (UiUtils.redirectIfNotLoggedIn(host.activity)) {
			return;
		}
		ModelManager
				.getInstance()
				.getMessageStore()
				.updatePushSetting(
						host.activity,
						new SupportCallback2(
								this, position),
						host.images.get(position).getImageId(),
						!host.images.get(position).isIsSupport());
	}
}
