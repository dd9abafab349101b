/*
 * Stored as hideAltMessageRunnable; it fades out the text message layout through
 * RadarTipsView.fadeOut, which does nothing if the layout is not on screen.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.view.View;

import com.selvono.android.social.R;

final class SecondTipHideRunnable implements Runnable
{

	final RadarTipsView tipsView;

	SecondTipHideRunnable(RadarTipsView radartipsview)
	{
		tipsView = radartipsview;
	}

	@Override
	public final void run()
	{
		View view = tipsView.findViewById(R.id.radar_find_tipmsg_layout);
		tipsView.fadeOut(view);
	}
}
