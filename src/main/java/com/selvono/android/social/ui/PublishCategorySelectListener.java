/*
 * Click listener bound to one list position; a click passes that position to the static
 * EsfPublishCategoryActivity.handleCategory.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class PublishCategorySelectListener implements View.OnClickListener {

	PublishCategorySelectListener(EsfPublishCategoryActivity activity, int i) {
		super();
		this.activity = activity;
		position = i;
	}

	@Override
	public final void onClick(View v) {
		EsfPublishCategoryActivity.handleCategory(position);
	}

	final EsfPublishCategoryActivity activity;
	private final int position;
}
