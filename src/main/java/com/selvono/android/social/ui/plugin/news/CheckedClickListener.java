/*
 * When the activity's check box is checked, asks ShareManager whether platform 2 is already valid
 * and, if it is not, starts authorizing it with a callback that unchecks the box on failure.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.ShareManager;

final class CheckedClickListener implements View.OnClickListener {
    final InformationActivity activity;

    CheckedClickListener(InformationActivity informationActivity) {
        activity = informationActivity;
    }

    @Override
    public final void onClick(View view) {
        // Unchecking needs no action; only the checked state can start authorization.
        if (activity.checkBox.isChecked()) {
            ShareManager shareManager = ModelManager.getInstance().getDataCache();
            boolean valid = ShareManager.isPlatformValid(activity, 2);
            
            if (!valid) {
                shareManager.authorizePlatform(new CheckedRollbackCallback(this),
                        activity, 2);
            }
        }
    }
}
