/*
 * Wraps a PopupWindow so that subclasses can set a content view and then call showPopup to
 * configure the window. The constructor installs a PopupTouchListener, which dismisses the window
 * when a touch lands outside it. showPopup sets size, flags, background and content but does not
 * show the window; displaying it is left to the caller.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow {

	protected Context context;
	protected PopupWindow popupWindow;
	protected View contentView;
	protected WindowManager windowManager;
	/**
	 * Stays null unless a subclass assigns it, and showPopup then supplies an empty
	 * BitmapDrawable.
	 */
	protected Drawable background = null;

	public BasePopupWindow(Context context) {
		this.context = context;
		this.popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor(
				new PopupTouchListener(this));
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Throws IllegalStateException unless setContentView ran first. Both dimensions wrap the
	 * content, and the window is made touchable, focusable and outside-touchable.
	 */
	protected final void showPopup() {
		if (contentView == null) {
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");
		}
		if (background == null) {
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		} else {
			popupWindow.setBackgroundDrawable(background);
		}
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(contentView);
	}

	/**
	 * Stores the view for showPopup's null check and also attaches it to the window at once.
	 */
	public final void setContentView(View contentView) {
		this.contentView = contentView;
		popupWindow.setContentView(contentView);
	}

	public final void dismiss() {
		popupWindow.dismiss();
	}
}
