package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

/**
 * Shows the result of adding selectedDynamic to the collection. The list itself is unchanged on either outcome.
 */
final class NewestListFavoriteCallback implements Callback {
    final NewestListClickListener owner;

    NewestListFavoriteCallback(NewestListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFail(String message) {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSucceed(Object result) {
        MessageDialogs.showMessageRes(this.owner.activity, R.string.favorite_group_success);
    }
}
