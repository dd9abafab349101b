/*
 * Touch interceptor for BasePopupWindow. It dismisses the popup on ACTION_OUTSIDE and consumes
 * that event; all other events return false.
 */
package com.selvono.android.social.ui.widget;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {
	final BasePopupWindow popup;
	PopupTouchListener(BasePopupWindow popup) {
		this.popup = popup;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
			popup.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
