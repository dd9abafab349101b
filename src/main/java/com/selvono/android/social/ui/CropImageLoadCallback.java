/*
 * Receives the decoded source bitmap for cropping. Images that are too small are rejected.
 * Otherwise the orientation is corrected, the bitmap is shown in the crop view, and
 * CropImagePreviewRunnable is posted to replace the progress bar with the crop view. On failure a
 * toast is shown and the activity finishes.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.AppUtils;
import com.selvono.android.social.ui.utils.BitmapHelper;

final class CropImageLoadCallback
    implements Callback
{
    final CropImageActivity activity;

    CropImageLoadCallback(CropImageActivity cropActivity)
    {
        activity = cropActivity;
    }

    @Override
    public final void onSucceed(Object result)
    {
        Bitmap bitmap = (Bitmap)result;
        activity.sourceBitmap = bitmap;
        // The image is refused if either side is under 60 pixels. For example, 800x50 is rejected
        // even though it is wide. The activity then finishes without setting a result here.
        if (activity.sourceBitmap.getWidth() < 60 || activity.sourceBitmap.getHeight() < 60)
        {
            UiUtils.showToastResId(activity, R.string.new_pics_error);
            activity.finish();
            return;
        }

        // Strips the local picture prefix so that adjustOritation receives a plain file path. The
        // stripped path is stored back on the activity.
        if (activity.imagePath.startsWith(AppUtils.localPicHeader))
        {
            activity.imagePath = activity.imagePath.substring(AppUtils.localPicHeader.length());
        }
        
        activity.sourceBitmap = BitmapHelper.adjustOritation(activity.imagePath, activity.sourceBitmap);
        
        activity.cropView.setImageBitmap(activity.sourceBitmap);

        // Posting with a delay of 0 runs the swap after messages already queued on the crop view,
        // rather than inside this call.
        activity.cropView.postDelayed(new CropImagePreviewRunnable(this), 0L);
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToastOnUiThread(activity, message);
        activity.finish();
    }
}
