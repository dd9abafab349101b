/*
 * Runs from the crop view's message queue after the loaded bitmap has been set. It shows the crop
 * view and hides the progress bar, reaching the activity through the callback's activity field.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class CropImagePreviewRunnable
    implements Runnable
{
    final CropImageLoadCallback loadCallback;

    CropImagePreviewRunnable(CropImageLoadCallback cropimageloadcallback)
    {
        loadCallback = cropimageloadcallback;
    }

    @Override
    public final void run()
    {
        loadCallback.activity.cropView.setVisibility(View.VISIBLE);
        loadCallback.activity.progressBar.setVisibility(View.GONE);
    }
}
