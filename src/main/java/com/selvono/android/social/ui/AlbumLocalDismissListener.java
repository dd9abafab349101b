/*
 * Closes the dialog whose button was tapped, with no further effect.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class AlbumLocalDismissListener implements DialogInterface.OnClickListener {

    private final AlbumLocalPreActivity activity;

    AlbumLocalDismissListener(AlbumLocalPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Acts on the dialog passed in, not on any dialog stored in the activity.
        dialog.dismiss();
    }
}
