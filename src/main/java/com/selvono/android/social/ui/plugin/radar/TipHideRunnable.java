/*
 * Stored as hideMessageRunnable; like SecondTipHideRunnable, it fades the text message layout out
 * via fadeOut only if the layout is on screen.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.view.View;

import com.selvono.android.social.R;

final class TipHideRunnable implements Runnable
{

	final RadarTipsView tipsView;

	TipHideRunnable(RadarTipsView radartipsview)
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
