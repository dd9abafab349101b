/*
 * Caches the four child views of one compact agent row between rebinds.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AgentSimpleViewHolder {
    ImageView statusIcon;
    TextView nameView;
    TextView companyView;
    ImageView pictureView;

}
