/*
 * Stored as showTipRunnable, it fades the image tip layout in if it is not on screen, sets
 * tipShown, and makes the whole tips view dismiss the tip on click.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.selvono.android.social.R;

final class TipShowRunnable implements Runnable {
    final RadarTipsView tipsView;

    TipShowRunnable(RadarTipsView radartipsview) {
        tipsView = radartipsview;
    }

    @Override
	public final void run() {
        View view = tipsView.findViewById(R.id.radar_find_tip_img_layout);
        if (!view.isShown()) {
            tipsView.setVisibility(View.VISIBLE);
            view.startAnimation(AnimationUtils.loadAnimation(tipsView
                    .getContext(), android.R.anim.fade_in));
            view.setVisibility(View.VISIBLE);
        }
        //mark shown
        tipsView.tipShown = true;
        // setOnClickListener also makes the container clickable, so from here on it consumes
        // clicks that reach it.
        tipsView.setOnClickListener(new TipDismissClickListener(this));
    }
}
