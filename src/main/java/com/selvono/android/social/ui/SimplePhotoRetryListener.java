/*
 * Click handler set on the content view after SimplePhotoLoadingListener reports a failed load; a
 * tap closes the screen via onBackPressed.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class SimplePhotoRetryListener implements View.OnClickListener {

    final SimplePhotoLoadingListener loadingListener;

    SimplePhotoRetryListener(
            final SimplePhotoLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void onClick(final View v) {
        loadingListener.activity.onBackPressed();
    }

}
