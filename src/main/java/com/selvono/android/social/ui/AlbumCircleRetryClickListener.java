/*
 * Click handler set on a page whose image failed to load. It calls onBackPressed on the activity,
 * reached through the listener and its adapter.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class AlbumCircleRetryClickListener implements View.OnClickListener {

    final AlbumCircleImageLoadingListener parent;

    AlbumCircleRetryClickListener(AlbumCircleImageLoadingListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.activity.onBackPressed();
    }
}
