/*
 * Shows the input when the soft keyboard hides and hides it when the keyboard shows. While the
 * activity's pending timer is active, keyboard changes are ignored and the input keeps its state.
 */
package com.selvono.android.social.ui.plugin.news;

import com.selvono.android.social.ui.helper.LiveScreenListener;

/*是否显示软键盘的监听*/
final class KeyboardVisibilityListener implements
        LiveScreenListener {
    KeyboardVisibilityListener(Information2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(boolean keyboardShown) {
        if (activity.pendingTimer.isPending()) {
            return;
        }
        if (!keyboardShown) {
            activity.setInputVisible(true);
        } else {
            activity.setInputVisible(false);
        }
    }


    final Information2Activity activity;
}
