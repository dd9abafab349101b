/*
 * Receives the result of removing the current house from favourites. Success cancels the loading
 * dialog, sets the favourite flag to 2 (FavoriteAddCallback uses 1), shows a message and restores
 * the unmarked icon. Failure toasts the error and cancels the dialog.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class FavoriteRemoveCallback implements Callback {
    final EsfRealDetailActivity host;

    FavoriteRemoveCallback(EsfRealDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onSucceed(Object data) {
        this.host.loadingDialog.cancel();
        this.host.houseInfo.setIsFavoriteHouse(2);
        MessageDialogs.showMessage(this.host.activity, "收藏已取消");
        this.host.favoriteButton.setImageResource(R.drawable.ic_collect);
    }

    @Override
    public final void onFail(String errorMessage) {
        Toast.makeText(this.host.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
        this.host.loadingDialog.cancel();
    }
}
