/*
 * Expands a radar list item into a member detail card and collapses it back. revealMember opens it
 * at once for status 0; otherwise it first plays the item's RadarStateView animation and lets
 * RevealEndListener call animateMemberIn. animateMemberIn hides the list item, copies its avatar
 * and animates the action container from the item header's position and size to the card icon's.
 * animateMemberOut plays the reverse from the saved originLocation. The click, touch and callback
 * classes in this package read entity, ownerView and adapter directly.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.RadarAdapter;
import com.selvono.android.social.ui.entity.RadarEntity;

public class RadarMemberView extends RelativeLayout
{
	private ImageView avatarView;
	private TextView nicknameText;
	private Button actionButton;
	/**
	 * Member currently shown on the card. It is null until the first animateMemberIn, and
	 * animateMemberOut does nothing while it is null.
	 */
	RadarEntity entity;
	private TextView statusText;
	private TextView extraText;
	private View cardIcon;
	/**
	 * List item the card was opened from. It is made INVISIBLE while the card covers it, and its
	 * header is where animateMemberOut's path ends.
	 */
	View ownerView;
	private View actionContainer;
	/**
	 * Window position of cardIcon recorded when the card opened. animateMemberOut starts its
	 * translation from this position instead of measuring the icon again.
	 */
	private int[] originLocation;
	/**
	 * Adapter that the friend callbacks refresh. It is null until setAdapter is called, so it must
	 * be set before any request result arrives with the card GONE.
	 */
	RadarAdapter adapter;

	public RadarMemberView(final Context context,
			final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public RadarMemberView(final Context context,
			final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RadarMemberView(final Context context)
	{
		super(context);
	}

	public void revealMember(final View view, final RadarEntity radarEntity)
	{
		if (radarEntity.getRadarStatus() == 0)
		{
			animateMemberIn(view, radarEntity);
		}
		else
		{
			// The card opens only from RevealEndListener, after the state badge's animation
			// finishes.
			RadarStateView stateView = ((RadarStateView) view
					.findViewById(R.id.radar_member_state));
			stateView.playWithListener(new RevealEndListener(this, stateView,
					view, radarEntity));
		}
	}

	public void setAdapter(final RadarAdapter adapter)
	{
		this.adapter = adapter;
	}

	void animateMemberIn(final View view, final RadarEntity radarEntity)
	{
		this.setVisibility(View.VISIBLE);
		this.entity = radarEntity;
		// Child views are looked up on the first call and cached; later openings reuse them, and
		// updateActionViews and animateMemberOut rely on these fields being set.
		if (cardIcon == null)
		{
			cardIcon = this.findViewById(R.id.radar_member_icon);
		}

		if (avatarView == null)
		{
			avatarView = ((ImageView) this.findViewById(R.id.radar_member_avatar));
		}

		if (actionContainer == null)
		{
			actionContainer = this
					.findViewById(R.id.radar_member_relativeLayout);
		}

		if (actionButton == null)
		{
			actionButton = ((Button) this.findViewById(R.id.radar_bt));
		}
		// A new listener is attached on each opening so that the button acts on the entity just
		// shown.
		actionButton.setOnClickListener(new MemberClickListener(this,
				radarEntity));

		if (statusText == null)
		{
			statusText = ((TextView) this.findViewById(R.id.radar_status_tx));
		}

		if (nicknameText == null)
		{
			nicknameText = ((TextView) this.findViewById(R.id.radar_nickname));
		}

		if (extraText == null)
		{
			extraText = ((TextView) this.findViewById(R.id.radar_extra_txt));
		}

		this.setOnTouchListener(new MemberTouchListener(this));
		nicknameText.setText(radarEntity.getUserDetail().getNickName());

		// All labels and the button start hidden during the animation; updateActionViews is what
		// shows the ones matching the status.
		nicknameText.setVisibility(View.INVISIBLE);
		actionContainer.setVisibility(View.GONE);

		nicknameText.setVisibility(View.INVISIBLE);
		actionButton.setVisibility(View.GONE);
		statusText.setVisibility(View.GONE);
		extraText.setVisibility(View.GONE);

		this.ownerView = view;
		ImageView avatar = (ImageView) ownerView
				.findViewById(R.id.radar_owner_avatar);
		View header = ownerView.findViewById(R.id.radar_member_relativeLayout);

		this.ownerView.setVisibility(View.INVISIBLE);

		// The card shows the drawable already loaded in the item's avatar, so no image is fetched
		// again.
		avatarView.setImageDrawable(avatar.getDrawable());

		actionContainer.setVisibility(View.VISIBLE);

		int[] header_pos = new int[2];
		header.getLocationInWindow(header_pos);
		int[] icon_pos = new int[2];
		cardIcon.getLocationInWindow(icon_pos);
		originLocation = icon_pos;

		this.setVisibility(View.VISIBLE);

		AnimationSet animation = new AnimationSet(true);
		animation.setFillAfter(true);
		animation.setRepeatCount(1);

		animation.setDuration(500);

		// ratio maps the header's height onto the icon's height. The offset difference is computed
		// in int arithmetic, so an odd value truncates. Example: a header 300 wide and 120 high
		// with a 60 px icon gives ratio 0.5 and offset (300-120)/2 = 90, then 90*0.5 = 45.
		float ratio = (float) cardIcon.getHeight() / header.getHeight();
		float offset = (header.getWidth() - header.getHeight()) / 2;
		offset *= ratio;

		// These are absolute pixel deltas from the container's laid-out position. X runs from
		// header_pos[0] to icon_pos[0]-offset and Y from header_pos[1] to icon_pos[1]; in the
		// example above it ends 45 px left of the icon's x.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				header_pos[0], icon_pos[0] - offset, header_pos[1], icon_pos[1]);
		// Scaling uses the default pivot at the container's top-left, and setFillAfter keeps the
		// scaled, moved state after the animation ends.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, ratio, 1, ratio);
		animation.addAnimation(scaleAnimation);
		animation.addAnimation(translateAnimation);
		animation.setAnimationListener(new ShowEndListener(this));
		actionContainer.startAnimation(animation);

	}

	public void bindEntity(final RadarEntity radarEntity)
	{
		this.entity = radarEntity;
		updateActionViews(this.entity);
	}

	/**
	 * Shows the labels for the status. An existing friend or status 2 shows radar_isfriends text;
	 * 0 shows the request button; 1 shows radar_state1_text; 4 shows the add button plus
	 * radar_state4_hint_text. Other statuses leave the views as they were. It needs the views
	 * cached by animateMemberIn.
	 */
	void updateActionViews(final RadarEntity radarEntity)
	{
		if (radarEntity.getUserDetail().isIsFriends()
				|| (radarEntity.getRadarStatus() == 2))
		{
			nicknameText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.radar_isfriends);
			actionButton.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			extraText.setVisibility(View.GONE);
		}
		else
		{
			if (radarEntity.getRadarStatus() == 0)
			{
				nicknameText.setVisibility(View.VISIBLE);
				actionButton.setText(R.string.radar_member_request);
				actionButton.setVisibility(View.VISIBLE);
				statusText.setVisibility(View.GONE);
				extraText.setVisibility(View.GONE);
			}
			else if (radarEntity.getRadarStatus() == 1)
			{
				nicknameText.setVisibility(View.VISIBLE);
				statusText.setText(R.string.radar_state1_text);
				actionButton.setVisibility(View.GONE);
				statusText.setVisibility(View.VISIBLE);
				extraText.setVisibility(View.GONE);
			}
			else if (radarEntity.getRadarStatus() == 4)
			{
				nicknameText.setVisibility(View.VISIBLE);
				actionButton.setText(R.string.radar_member_add);
				actionButton.setVisibility(View.VISIBLE);
				statusText.setVisibility(View.GONE);
				extraText.setText(R.string.radar_state4_hint_text);
				extraText.setVisibility(View.VISIBLE);
			}

		}
	}

	public boolean isMemberVisible()
	{
		return this.getVisibility() == View.VISIBLE;
	}

	/**
	 * Reverses animateMemberIn: the scale goes from ratio back to 1, and the move runs from the
	 * saved icon position to the header's current position. The labels are hidden before the
	 * container starts moving.
	 */
	public void animateMemberOut()
	{
		if (entity != null)
		{
			View header = ownerView
					.findViewById(R.id.radar_member_relativeLayout);
			AnimationSet animation = new AnimationSet(true);
			animation.setFillAfter(true);
			animation.setRepeatCount(1);

			animation.setDuration(500);

			int[] icon_pos = originLocation;
			int[] header_pos = new int[2];
			header.getLocationInWindow(header_pos);

			float ratio = (float) cardIcon.getHeight() / header.getHeight();
			float offset = (header.getWidth() - header.getHeight()) / 2;
			offset *= ratio;

			TranslateAnimation translateAnimation = new TranslateAnimation(
					icon_pos[0] - offset, header_pos[0], icon_pos[1],
					header_pos[1]);
			ScaleAnimation scaleAnimation = new ScaleAnimation(ratio, 1, ratio,
					1);
			animation.addAnimation(scaleAnimation);
			animation.addAnimation(translateAnimation);
			animation.setAnimationListener(new HideEndListener(this));
			nicknameText.setVisibility(View.INVISIBLE);
			actionButton.setVisibility(View.GONE);
			statusText.setVisibility(View.GONE);
			extraText.setVisibility(View.GONE);
			actionContainer.startAnimation(animation);
		}
	}


}
