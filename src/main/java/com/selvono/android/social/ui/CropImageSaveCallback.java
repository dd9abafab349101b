package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Closes the loading dialog whatever the outcome of the save.
 */
final class CropImageSaveCallback
    implements Callback
{
    final CropImageActivity activity;

    CropImageSaveCallback(CropImageActivity cropimageactivity)
    {
        activity = cropimageactivity;
    }

    @Override
    public final void onSucceed(Object obj)
    {
        activity.loadingDialog.dismiss();
        // -1 is RESULT_OK.
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public final void onFail(String s)
    {
        activity.loadingDialog.dismiss();
        UiUtils.showToastOnUiThread(activity, s);
    }
}
