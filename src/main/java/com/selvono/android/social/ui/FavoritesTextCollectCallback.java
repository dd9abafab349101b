/*
 * Receives the outcome of deleting a text favourite and reaches the activity through the listener
 * chain parent.parent.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class FavoritesTextCollectCallback implements Callback {
    /**
     * FavoritesTextCollectClickListener
     */
    final FavoritesTextCollectClickListener parent;

    FavoritesTextCollectCallback(FavoritesTextCollectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSucceed(Object o) {
        // RESULT_OK is set before onBackPressed so the calling screen learns the deletion
        // succeeded. A failure only shows the message and leaves the screen open.
        parent.parent.activity.setResult(Activity.RESULT_OK);
        parent.parent.activity.onBackPressed();
    }

    @Override
    public final void onFail(String s) {
        UiUtils.showToastOnUiThread(parent.parent.activity,s);
    }
}
