/*
 * Click handler set on the content view after a placeholder image load fails; a tap then closes
 * the photo screen through the loading listener's activity.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class SimplePhotoAltRetryListener implements View.OnClickListener {

    final SimplePhotoPlaceholderLoadingListener loadingListener;

    SimplePhotoAltRetryListener(
            final SimplePhotoPlaceholderLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void onClick(final View v) {
        loadingListener.activity.onBackPressed();
    }

}
