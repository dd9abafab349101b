/*
 * Passes a pull-to-refresh action on the album list to the activity's refresh method.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class AlbumShowRefreshListener implements ViewActionListener<ListView> {

    private final AlbumShowActivity activity;

    AlbumShowRefreshListener(AlbumShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.refresh();
    }
}
