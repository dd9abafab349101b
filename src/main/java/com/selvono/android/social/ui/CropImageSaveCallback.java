/*
 * Ends the save step of cropping. The loading dialog is dismissed in both outcomes. Success sets
 * RESULT_OK with no data and finishes the activity, while failure shows the message and leaves the
 * activity open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CropImageSaveCallback
    implements Callback
{
    final CropImageActivity activity;

    CropImageSaveCallback(CropImageActivity cropActivity)
    {
        activity = cropActivity;
    }

    @Override
    public final void onSucceed(Object result)
    {
        activity.loadingDialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onFail(String message)
    {
        activity.loadingDialog.dismiss();
        UiUtils.showToastOnUiThread(activity, message);
    }
}
