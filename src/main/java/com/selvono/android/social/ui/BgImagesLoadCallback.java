/*
 * Fills BgImagesActivity's list with a BgImageGroupAdapter built from the loaded background-image
 * groups, and closes the progress dialog it was given.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;

import com.selvono.android.social.model.entity.BgImageWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.BgImageGroupAdapter;

final class BgImagesLoadCallback implements Callback {
    final BgImagesActivity activity;
    private final Dialog dialog;

    BgImagesLoadCallback(BgImagesActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onSucceed(Object object) {
        BgImageWrapper bgImageWrapper = (BgImageWrapper) object;
        // A null wrapper, a null response or an empty response leaves the list's current adapter
        // in place.
        if ((bgImageWrapper != null) && (bgImageWrapper.getResponse() != null)
                && (bgImageWrapper.getResponse().size() != 0)) {
            BgImageGroupAdapter adapter = new BgImageGroupAdapter(this.activity,
                    bgImageWrapper.getResponse());
            this.activity.listView.setAdapter(adapter);
        }
        // Dismissed on both paths, after any adapter is set. Failure shows no message, only closes
        // the dialog.
        dialog.dismiss();
    }

    public final void onFail(String message) {
        dialog.dismiss();
    }
}
