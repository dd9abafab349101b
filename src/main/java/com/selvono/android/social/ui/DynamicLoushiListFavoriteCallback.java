/*
 * Reports the outcome of the collection request sent for menu id 1 of the loushi list. Success
 * shows the fav_succeed message dialog; failure shows the error text in a short toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class DynamicLoushiListFavoriteCallback implements Callback {
    final DynamicLoushiListActionListener listener;

    DynamicLoushiListFavoriteCallback(DynamicLoushiListActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSucceed(Object data) {
        MessageDialogs.showMessageRes(listener.activity, R.string.fav_succeed);
    }

    @Override
    public final void onFail(String error) {
        Toast.makeText(listener.activity, error, Toast.LENGTH_SHORT).show();
    }
}
