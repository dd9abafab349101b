/*
 * Shows the footer when the soft keyboard appears. When the keyboard closes, hides the footer
 * unless popupHelper is pending or blockHide is set; opening the emoji panel sets both.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

import com.selvono.android.social.ui.helper.LiveScreenListener;

final class SoftKeyboardStateListener implements LiveScreenListener {
	
	final SoftKeyboardFooter owner;
	
	SoftKeyboardStateListener(SoftKeyboardFooter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChanged(boolean onScreen) {
		if (onScreen) {
			this.owner.show();
		} else if (!this.owner.popupHelper.isPending() && !this.owner.blockHide) {
			this.owner.visible = false;
			this.owner.footerView.setVisibility(View.GONE);
		}
	}
	
}
