/*
 * Removes the current entry from the trends gallery once a request succeeds, and shows the error
 * on failure.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class AlbumTrendsRefreshCallback implements Callback {

    private final AlbumTrendsGalleryActivity activity;

    AlbumTrendsRefreshCallback(AlbumTrendsGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        // The activity decides which entry is current, so the result object is not used.
        activity.removeCurrentEntity();
    }

    @Override
    public void onFail(String error) {
        UiUtils.showToastOnUiThread(activity, error);
    }
}
