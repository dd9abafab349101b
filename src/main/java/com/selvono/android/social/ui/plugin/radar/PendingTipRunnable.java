/*
 * Stored by RadarTipsView as showPendingRunnable, this runs only when tipPending is set. It swaps
 * the image tip for the text message layout showing radar_outside_radar_area_hint. When tipPending
 * is false it does nothing.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.selvono.android.social.R;

final class PendingTipRunnable implements Runnable {
    final RadarTipsView tipsView;

    PendingTipRunnable(RadarTipsView radartipsview) {
        tipsView = radartipsview;
    }

    @Override
	public final void run() {
        if (tipsView.tipPending) {
            // The image tip is hidden at once, without a fade, so image and text tips are never up
            // together, and tipShown is cleared to match.
            if (tipsView.tipShown) {
                tipsView.findViewById(R.id.radar_find_tip_img_layout).setVisibility(View.GONE);
                tipsView.tipShown = false;
            }
            View view = tipsView.findViewById(R.id.radar_find_tipmsg_layout);
            TextView textview = (TextView) tipsView.findViewById(R.id.radar_tipmsg_textview);
            textview.setText(R.string.radar_outside_radar_area_hint);
            // isShown also checks ancestors, so a hidden RadarTipsView counts as not shown and is
            // made visible here. When the layout is already on screen, only the text changes.
            if (!view.isShown()) {
                tipsView.setVisibility(View.VISIBLE);
                view.startAnimation(AnimationUtils.loadAnimation(tipsView
                        .getContext(), android.R.anim.fade_in));
                view.setVisibility(View.VISIBLE);
            }
        }
    }

}
