/*
 * Set on the whole RadarTipsView by TipShowRunnable; any click on the view fades the image tip out
 * through dismissTip.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.view.View;

final class TipDismissClickListener implements android.view.View.OnClickListener {

    final TipShowRunnable owner;

    TipDismissClickListener(TipShowRunnable showRunnable) {
        owner = showRunnable;
    }

    @Override
	public final void onClick(View view) {
        owner.tipsView.dismissTip();
    }
}
