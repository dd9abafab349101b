/*
 * Caches the child views that AgentListAdapter.getView finds once per inflated row, so a recycled
 * row is rebound without new view lookups.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AgentViewHolder {
    ImageView avatarView;
    ImageView callIcon;
    TextView chatButton;
    ImageView chatIcon;
    TextView companyView;
    TextView phoneButton;
    TextView nameView;
    LinearLayout rootLayout;
    TextView phoneView;
    final AgentListAdapter adapter;

    AgentViewHolder(AgentListAdapter adapter) {
        this.adapter = adapter;
    }
}
