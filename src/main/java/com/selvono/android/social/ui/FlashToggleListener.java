/*
 * Switches the camera flash between torch and off from a popup menu entry, keeping the current
 * state in the activity's paused flag, then closes the popup.
 */
package com.selvono.android.social.ui;

import android.hardware.Camera;
import android.view.View;
import android.widget.PopupWindow;

final class FlashToggleListener implements View.OnClickListener {
    private final PopupWindow popupWindow;
    final VideoRecodActivity activity;

    FlashToggleListener(VideoRecodActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Camera.Parameters parameters = this.activity.camera.getParameters();
        // paused false means the torch is off now, so this click turns it on; the flag is flipped
        // before the new parameters are applied to the camera.
        if (!this.activity.paused) {
            parameters.setFlashMode("torch");
            this.activity.paused = true;
        } else {
            parameters.setFlashMode("off");
            this.activity.paused = false;
        }
        this.activity.camera.setParameters(parameters);
        this.popupWindow.dismiss();
    }
}
