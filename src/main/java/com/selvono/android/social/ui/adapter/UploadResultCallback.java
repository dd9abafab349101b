/*
 * Reports the outcome of saving an image for ImagePagerAdapter4. On success, the returned Uri is
 * formatted into a localized message shown as a long toast. On failure, the error text is shown
 * through UiUtils.
 */
package com.selvono.android.social.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class UploadResultCallback implements Callback {
    final ImagePagerAdapter4 adapter;

    UploadResultCallback(ImagePagerAdapter4 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSucceed(Object data) {
        Uri uri = (Uri) data;
        // The toast is skipped when the Uri's string form is empty.
        if (!TextUtils.isEmpty(uri.toString())) {
            String format = adapter.activity.getApplicationContext().getResources().getString(R.string.tips_image_saved);
            Toast.makeText(adapter.activity, String.format(format, uri), Toast.LENGTH_LONG)
                .show();
        }
    }

    @Override
    public final void onFail(String error) {
        UiUtils.showToastOnUiThread(adapter.activity, error);
    }
}
