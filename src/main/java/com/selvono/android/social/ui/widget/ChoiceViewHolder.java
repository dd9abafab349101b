/*
 * Caches one SingleChoiceAdapter row's label and check box, and is stored as that row's tag.
 */
package com.selvono.android.social.ui.widget;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ChoiceViewHolder {
	TextView labelView;
	CheckBox checkBox;
}
