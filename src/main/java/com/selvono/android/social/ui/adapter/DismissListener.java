/*
 * Dismisses the popup window built by MoreMenuListener when its view is tapped, and keeps that
 * listener as its owner.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

final class DismissListener implements OnClickListener {
    DismissListener(final MoreMenuListener owner, final PopupWindow popupWindow) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    final MoreMenuListener	owner;

    private final PopupWindow	popupWindow ;

    @Override
    public final void onClick(final View v) {
        popupWindow.dismiss();
    }

}
