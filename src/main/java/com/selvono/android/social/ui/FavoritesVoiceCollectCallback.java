/*
 * Handles the reply to deleting a voice favourite.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class FavoritesVoiceCollectCallback implements Callback {
    /**
     * FavoritesVoiceClickListener
     */
    final FavoritesVoiceClickListener parent;

    FavoritesVoiceCollectCallback(FavoritesVoiceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSucceed(Object o) {
        // On success the activity gets RESULT_OK before it goes back, so the caller sees the
        // deletion succeeded. On failure the message goes through UiUtils.showToastOnUiThread and
        // the screen stays open.
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.onBackPressed();
    }

    @Override
    public final void onFail(String s) {
        UiUtils.showToastOnUiThread(parent.activity,s);
    }
}
