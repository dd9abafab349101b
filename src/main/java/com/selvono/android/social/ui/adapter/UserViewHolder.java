/*
 * Caches a user row's avatar and name views between getView calls.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class UserViewHolder {
	ImageView icon;
	TextView name;
}
