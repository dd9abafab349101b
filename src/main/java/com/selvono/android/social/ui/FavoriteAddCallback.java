/*
 * Receives the result of adding the current house to favourites on the detail screen. On success
 * it sets the host's favourite flag to 1, keeps the new collection id, shows a success message and
 * switches the favourite icon to the marked one. On failure it toasts the error. Both paths cancel
 * the host's loading dialog.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.model.entity.CollectionWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class FavoriteAddCallback implements Callback {
    final EsfRealDetailActivity host;

    FavoriteAddCallback(EsfRealDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onSucceed(Object data) {
        CollectionWrapper collectionWrapper = (CollectionWrapper) data;
        collectionWrapper.toString();
        if (collectionWrapper != null) {
            CollectionListEntity collectionEntity = collectionWrapper.getResponse();
            this.host.houseInfo.setIsFavoriteHouse(1);
            // The collection id returned by the server is stored on houseInfo next to the
            // favourite flag.
            this.host.houseInfo.setFavoriteID(collectionEntity.getCollectionId());
            MessageDialogs.showMessage(this.host, "收藏成功");
            this.host.favoriteButton.setImageResource(R.drawable.icon_ismark);
        }

        this.host.loadingDialog.cancel();
    }

    @Override
    public final void onFail(String errorMessage) {
        Toast.makeText(this.host.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
        this.host.loadingDialog.cancel();
    }
}
