/*
 * Closes the trends gallery's operation dialog when its button is tapped.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class AlbumTrendsDismissListener implements DialogInterface.OnClickListener {

    private final AlbumTrendsGalleryActivity activity;

    AlbumTrendsDismissListener(AlbumTrendsGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the stored operateDialog rather than the dialog passed in.
        activity.operateDialog.dismiss();
    }
}
