/*
 * Drives the SimplePhotoActivity views through an image load. Success reveals the photo and hides
 * the progress bar. Failure hides the progress bar, shows a toast and arms the content view so
 * that a tap closes the screen.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.selvono.android.social.R;

final class SimplePhotoLoadingListener implements ImageLoadingListener {

    final SimplePhotoActivity activity;

    SimplePhotoLoadingListener(
            final SimplePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingCancelled(final String imageUri, final View view) {
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view,
            final Bitmap loadedImage) {
        // Reveals the photo once the bitmap has arrived and takes the spinner out of the layout
        // with GONE.
        activity.photoView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(final String imageUri, final View view,
            final FailReason failReason) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, R.string.pictrue_load_failed, Toast.LENGTH_SHORT).show();
        // Replaces any earlier click listener on the content view with one that calls
        // onBackPressed.
        activity.contentView
                .setOnClickListener(new SimplePhotoRetryListener(this));
    }

    @Override
    public void onLoadingStarted(final String imageUri, final View view) {
    }

}
