/*
 * Handles a dialog button by closing the dialog, opening the camera from the local preview
 * activity and then running a push-right transition.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class AlbumLocalExitListener implements DialogInterface.OnClickListener {

    private final AlbumLocalPreActivity activity;

    AlbumLocalExitListener(AlbumLocalPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openCamera();
        // Runs after openCamera so the transition plays for the screen switch that call starts.
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
