/*
 * Caches the five text views of one assessment row, so a recycled row needs no new view lookups.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.TextView;

final class AssessViewHolder {
	TextView infoText;
	TextView landlordText;
	TextView dateText;
	TextView accurateButton;
	TextView inaccurateButton;
}
