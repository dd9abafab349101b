/*
 * Receives the outcome of the favorite report sent by FavoriteItemClickListener; success shows a
 * fixed confirmation message on the web page screen's Activity, and failure is silently ignored.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class FavoriteCallback implements Callback {
    final FavoriteItemClickListener parent;

    FavoriteCallback(FavoriteItemClickListener parent) {
        this.parent = parent;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object result) {
        MessageDialogs.showMessage(this.parent.activity.activity, "收藏成功");
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String reason) {
    }
}
