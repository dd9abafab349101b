/*
 * Send button listener that forwards each tap to doPost, which checks for content before calling
 * the callback.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.view.View;

final class PostClickListener implements View.OnClickListener {

	final FaceFooterHelper.InternalInputFooterWithEdittext owner;

	PostClickListener(FaceFooterHelper.InternalInputFooterWithEdittext owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.doPost();
	}
}
