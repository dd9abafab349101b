/*
 * Draws the state badge on a radar list item. setState picks a background and icon for statuses 1,
 * 2 and 4, or hides itself for 0, and can play R.anim.radar_pin_show. playWithListener plays
 * R.anim.radar_pin_hint with a caller's listener, which revealMember uses to open the member card
 * once it ends.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.UIHelper;

public class RadarStateView extends RelativeLayout
{
	/**
	 * Last status accepted by setState. While it is 0, playWithListener starts nothing, so the
	 * given listener is never called.
	 */
	private int state;
	private ImageView icon;
	private Animation showAnimation;
	private Animation hintAnimation;

	public RadarStateView(final Context context,
			final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public RadarStateView(final Context context,
			final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RadarStateView(final Context context)
	{
		super(context);
	}

	public void playWithListener(final Animation.AnimationListener listener)
	{
		if (state != 0)
		{
			showAnimation.setAnimationListener(listener);
			this.startAnimation(showAnimation);
		}
	}

	public void setState(final int state, final boolean withAnimation)
	{
		// Nothing changes while the badge is VISIBLE; a later status is applied only after
		// something hides it, such as RevealEndListener setting it GONE.
		if (this.getVisibility() != View.VISIBLE)
		{
			this.state = state;
			// The icon is created once, aligned to the right and centred vertically, with 5 dp
			// right and 3 dp bottom margins converted by UIHelper.dip2px.
			if (icon == null)
			{
				icon = new ImageView(getContext());
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				lp.setMargins(0, 0, UIHelper.dip2px(this.getContext(), 5),
						UIHelper.dip2px(this.getContext(), 3));
				icon.setLayoutParams(lp);
				this.addView(icon);
			}
			if (showAnimation == null)
			{
				showAnimation = AnimationUtils.loadAnimation(this.getContext(),
						R.anim.radar_pin_hint);
			}
			if (hintAnimation == null)
			{
				hintAnimation = AnimationUtils.loadAnimation(this.getContext(),
						R.anim.radar_pin_show);
			}

			// 2 and 4 share the radar_state_waitting background but use different icons. Any
			// status outside 0, 1, 2 and 4 is stored but changes nothing on screen.
			switch (this.state)
			{
			case 0:
				this.setVisibility(View.GONE);
				break;
			case 4:
				this.setBackgroundResource(R.drawable.radar_state_waitting);
				icon.setImageResource(R.drawable.radar_state_icon_ok);
				this.setVisibility(View.VISIBLE);
				break;
			case 1:
				this.setBackgroundResource(R.drawable.radar_state_requesting);
				icon.setImageResource(R.drawable.radar_state_requesting_icon);
				this.setVisibility(View.VISIBLE);
				break;
			case 2:
				this.setBackgroundResource(R.drawable.radar_state_waitting);
				icon.setImageResource(R.drawable.radar_state_wating_icon);
				this.setVisibility(View.VISIBLE);
				break;
			}

			if (withAnimation)
			{
				this.startAnimation(hintAnimation);
			}
		}
	}
}
