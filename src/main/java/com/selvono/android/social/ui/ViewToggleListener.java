/*
 * Shows or hides leftIcon from a popup menu entry, then closes the popup.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.PopupWindow;

final class ViewToggleListener implements View.OnClickListener {
    private final PopupWindow popupWindow;
    final VideoRecodActivity activity;

    ViewToggleListener(VideoRecodActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // 0 is View.VISIBLE, so a visible icon is hidden and a gone or invisible one is shown.
        if (this.activity.leftIcon.getVisibility() == 0) {
            this.activity.leftIcon.setVisibility(View.GONE);
        } else {
            this.activity.leftIcon.setVisibility(View.VISIBLE);
        }
        this.popupWindow.dismiss();
    }
}
