/*
 * Reports the outcome of saving a photo with a toast: a failure shows the message after
 * StringHelper.feedbackContent, and a success shows the saved location.
 */
package com.selvono.android.social.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class SimplePhotoSaveCallback implements Callback {

    final SimplePhotoActivity activity;

    SimplePhotoSaveCallback(
            final SimplePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(final String message) {
        UiUtils.showToastOnUiThread(activity,
                StringHelper.feedbackContent(message));
    }

    @Override
    public void onSucceed(final Object result) {
        // Expects result to be a Uri; its string form is inserted into the picture_save_suc_pud
        // text by String.format, and an empty string shows no toast.
        final String path = ((Uri) result).toString();
        if (!TextUtils.isEmpty(path)) {
            final String toast = activity.getResources().getString(
                    R.string.picture_save_suc_pud);
            UiUtils.showToastOnUiThread(activity, String.format(toast, path));
        }
    }

}
