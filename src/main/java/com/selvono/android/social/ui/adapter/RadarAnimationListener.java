/*
 * Finishes a state-view animation played by RadarAdapter. When the animation ends, it hides the
 * holder's state view and sets it back, without animation, to the status of the entity captured at
 * bind time. Start and repeat events do nothing.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.animation.Animation;

import com.selvono.android.social.ui.entity.RadarEntity;

final class RadarAnimationListener implements Animation.AnimationListener {

	RadarAnimationListener(RadarAdapter adapter, RadarViewHolder viewHolder, RadarEntity entity) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.entity = entity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.stateView.setVisibility(View.GONE);
        holder.stateView.setState(entity.getRadarStatus(), false);
    }

    final RadarAdapter adapter;
    private final RadarViewHolder holder;
    private final RadarEntity entity;
}
