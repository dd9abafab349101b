/*
 * Opens the SimplePhotoActivity operation dialog when the photo is long-pressed.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class SimplePhotoLongClickListener implements View.OnLongClickListener {

    final SimplePhotoActivity activity;

    SimplePhotoLongClickListener(
            final SimplePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showOperateDialog();
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }

}
