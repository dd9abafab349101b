/*
 * Caches a radar result row's avatar, name, two indicators, avatar container and state view, so
 * RadarAdapter looks them up once per inflated row.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.ui.plugin.radar.RadarStateView;

final class RadarViewHolder {

	 ImageView avatarView;
     TextView nameView;
     View firstIndicator;
     View secondIndicator;
     View radarIcon;
     RadarStateView stateView;
}
