/*
 * Returns the crop result to the caller. On success the Uri becomes the data of an Intent sent
 * back with RESULT_OK, and the activity finishes. On failure only a toast is shown and the
 * activity stays open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CropImageResultCallback
    implements Callback
{
    final CropImageActivity activity;

    CropImageResultCallback(CropImageActivity cropActivity)
    {
        activity = cropActivity;
    }

    @Override
    public final void onSucceed(Object result)
    {
        Uri uri = (Uri)result;
        Intent intent = new Intent();
        intent.setData(uri);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToastOnUiThread(activity, message);
    }
}
