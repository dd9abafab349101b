/*
 * Keeps one selectable row's name, address and check box views, found once per inflated row.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ChoiceViewHolder {
	TextView nameView;
	TextView addressView;
	CheckBox checkBox;
}
