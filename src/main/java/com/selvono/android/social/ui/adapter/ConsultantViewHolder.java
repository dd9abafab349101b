/*
 * Holds the child views of one consultant card row, so ConsultantAdapter2 can rebind a recycled
 * row without looking them up again.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ConsultantViewHolder {
	ImageView avatar;
	TextView nameView;
	TextView titleView;
	TextView statusView;
	View divider;
	final ConsultantAdapter2 adapter;

	ConsultantViewHolder(ConsultantAdapter2 adapter) {
		this.adapter = adapter;
	}
}
