/*
 * Closes the selected-gallery activity's stored dialog when the cancel button is tapped.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class AlbumSelectedGalleryDismissListener implements DialogInterface.OnClickListener {

    private final AlbumSelectedGalleryActivity activity;

    AlbumSelectedGalleryDismissListener(AlbumSelectedGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses activity.dialog rather than the dialog passed in.
        activity.dialog.dismiss();
    }
}
