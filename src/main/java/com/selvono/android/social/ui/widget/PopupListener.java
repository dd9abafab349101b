package com.selvono.android.social.ui.widget;

import android.view.View;

/**
 * Click listener of a popup's bar: taps on the bar are taken there and reach nothing below it.
 */
public interface PopupListener extends View.OnClickListener {

	@Override
	default void onClick(View v) {
	}
}
