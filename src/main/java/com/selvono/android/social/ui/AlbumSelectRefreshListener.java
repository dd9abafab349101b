/*
 * Passes a pull-to-refresh action on the album picker list to the activity's refresh method.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class AlbumSelectRefreshListener implements ViewActionListener<ListView> {

    private final AlbumSelectActivity activity;

    AlbumSelectRefreshListener(AlbumSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.refresh();
    }
}
