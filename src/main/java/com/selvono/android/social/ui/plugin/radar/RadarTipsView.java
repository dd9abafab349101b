/*
 * Holds the radar search hints: an image tip layout and a text message layout. Each constructor
 * builds the five runnables and a Handler, kept as package fields so these steps can be posted.
 * The runnables share the tipShown and tipPending flags with this view. They show the image tip,
 * show the searching or out-of-area message, or fade the message out.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.selvono.android.social.R;

public class RadarTipsView extends RelativeLayout
{
	Runnable showTipRunnable;
	Runnable showMessageRunnable;
	Runnable hideMessageRunnable;
	Runnable showPendingRunnable;
	Runnable hideAltMessageRunnable;
	/**
	 * True while the image tip is up. TipShowRunnable sets it; dismissTip, TipMessageRunnable and
	 * PendingTipRunnable clear it.
	 */
	boolean tipShown;
	/**
	 * When false, PendingTipRunnable does nothing.
	 */
	boolean tipPending;
	Handler handler;

	public RadarTipsView(final Context context, final AttributeSet attrs,
			final int defStyle)
	{
		super(context, attrs, defStyle);
		showTipRunnable = new TipShowRunnable(this);
		showMessageRunnable = new TipMessageRunnable(this);
		hideMessageRunnable = new TipHideRunnable(this);
		showPendingRunnable = new PendingTipRunnable(this);
		hideAltMessageRunnable = new SecondTipHideRunnable(this);
		initHandler();
	}

	public RadarTipsView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		showTipRunnable = new TipShowRunnable(this);
		showMessageRunnable = new TipMessageRunnable(this);
		hideMessageRunnable = new TipHideRunnable(this);
		showPendingRunnable = new PendingTipRunnable(this);
		hideAltMessageRunnable = new SecondTipHideRunnable(this);
		initHandler();
	}

	public RadarTipsView(final Context context)
	{
		super(context);
		showTipRunnable = new TipShowRunnable(this);
		showMessageRunnable = new TipMessageRunnable(this);
		hideMessageRunnable = new TipHideRunnable(this);
		showPendingRunnable = new PendingTipRunnable(this);
		hideAltMessageRunnable = new SecondTipHideRunnable(this);
		initHandler();
	}

	private void initHandler()
	{
		// The Handler binds to the creating thread's Looper, so runnables posted to it run on that
		// thread.
		this.handler = new Handler();
	}

	/**
	 * tipShown is cleared right away, whether the fade runs or is skipped because the layout is
	 * not on screen.
	 */
	public void dismissTip()
	{
		fadeOut(this.findViewById(R.id.radar_find_tip_img_layout));
		tipShown = false;
	}

	void fadeOut(final View view)
	{
		// A view that is not on screen, because it or an ancestor is hidden, is left as is, and no
		// end listener runs.
		if (view.isShown())
		{
			Animation animation = AnimationUtils.loadAnimation(getContext(),
					android.R.anim.fade_out);
			animation.setAnimationListener(new FadeOutEndListener(this, view));
			view.startAnimation(animation);
		}
	}

}
