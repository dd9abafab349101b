/*
 * Handles the operation dialog's button by asking the server to delete the post behind the current
 * gallery entry.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.entity.TrendsGralleryEntity;

final class AlbumTrendsShareClickListener implements DialogInterface.OnClickListener {

    private final AlbumTrendsGalleryActivity activity;

    AlbumTrendsShareClickListener(AlbumTrendsGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TrendsGralleryEntity current = activity.entities.get(activity.currentPosition);
        // The result goes to whichever callback the activity holds in dataCallback.
        activity.dynamicService.deleteDynamic(activity, activity.dataCallback, current.getDynamicId());
        // Closes the dialog right after the request is sent, without waiting for the reply.
        activity.operateDialog.dismiss();
    }
}
