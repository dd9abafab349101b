/*
 * Caches the two text views of one sticky date header for reuse.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.TextView;

final class HeaderHolder {
	TextView title;
	TextView relativeLabel;
}
