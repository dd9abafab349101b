/*
 * Stored as showMessageRunnable, it shows the radar_finding_hint text. It first drops the image
 * tip without a fade and clears tipShown. It then sets the text and fades the message layout in
 * only when it is not already on screen; otherwise only the text changes.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.selvono.android.social.R;

final class TipMessageRunnable implements Runnable {
	final RadarTipsView tipsView;

	TipMessageRunnable(RadarTipsView radartipsview) {
		tipsView = radartipsview;
	}

	@Override
	public final void run() {
		if (tipsView.tipShown) {
			tipsView.findViewById(R.id.radar_find_tip_img_layout).setVisibility(
					View.GONE);
			tipsView.tipShown = false;
		}
		View view = tipsView.findViewById(R.id.radar_find_tipmsg_layout);
		TextView textview = (TextView) tipsView
				.findViewById(R.id.radar_tipmsg_textview);
		textview.setText(R.string.radar_finding_hint);
		if (!view.isShown()) {
			tipsView.setVisibility(View.VISIBLE);
			view.startAnimation(AnimationUtils.loadAnimation(
					tipsView.getContext(), android.R.anim.fade_in));
			view.setVisibility(View.VISIBLE);
		}
	}
}
