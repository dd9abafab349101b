/*
 * Finishes a rename request. On success it reports the album change, hands the new name back to
 * the caller and closes the screen. On failure it closes the progress dialog and shows the error
 * after StringHelper.feedbackContent rewrites it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class AlbumNameChangeCallback implements Callback {

    private final AlbumNameChangeActivity activity;

    AlbumNameChangeCallback(AlbumNameChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        // notifyAlbumModify runs before the result is set and the activity is finished.
        activity.notifyAlbumModify();
        activity.loadingDialog.dismiss();
        // The extra is written into the activity's own launch intent, which is then returned as
        // the result.
        activity.getIntent().putExtra("NewAlbumName", activity.newAlbumName);
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }

    @Override
    public void onFail(String error) {
        activity.loadingDialog.dismiss();
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(error));
    }
}
