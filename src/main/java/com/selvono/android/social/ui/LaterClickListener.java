/*
 * Later button of the update dialog: closes it and, if asked to when built, starts the city check.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class LaterClickListener implements DialogInterface.OnClickListener {

    private final boolean reopenCityCheck;
    final AppUpdateChecker updater;


    LaterClickListener(AppUpdateChecker updater, boolean reopenCityCheck) {
        this.updater = updater;
        this.reopenCityCheck = reopenCityCheck;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // UpdateCheckCallback2 passes its quiet flag, which is false, so on that path the city
        // check is not started.
        if (this.reopenCityCheck)
            this.updater.checkCityMatch();
    }
}
