/*
 * Holds a title and subtitle TextView pair for reuse in a list row.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.TextView;

final class TextPairHolder {
	TextView titleView;
	TextView subtitleView;
}
