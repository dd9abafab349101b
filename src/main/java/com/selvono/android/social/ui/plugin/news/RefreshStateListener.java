/*
 * Reacts to LiveScreenListener changes for InformationActivity's input panel, and ignores them
 * while delayHelper is pending. A false state shows the panel. A true state hides the panel and
 * clears keyboardVisible if it was set; otherwise it calls hideInputPanel.
 */
package com.selvono.android.social.ui.plugin.news;

import com.selvono.android.social.ui.helper.LiveScreenListener;

final class RefreshStateListener implements LiveScreenListener {
    final InformationActivity activity;

    RefreshStateListener(InformationActivity informationActivity) {
        activity = informationActivity;
    }

    @Override
    public final void onChanged(boolean open) {
        if (!activity.delayHelper.isPending()) {
            if (!open) {
                activity.setInputPanelVisible(true);
            } else if (activity.keyboardVisible) {
                activity.setInputPanelVisible(false);
                activity.keyboardVisible = false;
            } else {
                activity.hideInputPanel();
            }
        }
    }
}
