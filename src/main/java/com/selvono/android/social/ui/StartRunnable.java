/*
 * Leaves the welcome screen after the start click: the activity is finished, then a first start
 * opens the first login screen and any other start switches activities with a fade.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class StartRunnable implements Runnable {
    final StartClickListener parent;

    StartRunnable(StartClickListener parent) {
        this.parent = parent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (ModelManager.getInstance().getDraftStore().isFirstStart()) {
            // The first-start flag is cleared before navigating, so the login screen is reached
            // this way only once.
            ModelManager.getInstance().getDraftStore().clearFirstStart();
            this.parent.activity.finish();
            LoginFristActivity.start(this.parent.activity);
            return;
        }
        this.parent.activity.finish();
        UIHelper.animSwitchActivity(this.parent.activity, AnimDisplayMode.FADE);
    }
}
