/*
 * Shows the outcome of a refresh request as a toast. Success shows the refresh message from the
 * EsfPubMagRefWrapper response, and failure shows the error text passed in. No list or flag state
 * changes.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.model.entity.EsfPubMagRefWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class RefreshMessageCallback implements Callback {
    final CzfMinePublishManage manage;

    RefreshMessageCallback(final CzfMinePublishManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onSucceed(final Object o) {
        // The result is cast to EsfPubMagRefWrapper, so this callback fits only tasks that return
        // that wrapper, such as MinePublishIdsLoader.
        UiUtils.showToast((Context) this.manage.activity, ((EsfPubMagRefWrapper) o).getResponse().getRefreshMessage());
    }

    @Override
    public final void onFail(final String s) {
        UiUtils.showToast((Context) this.manage.activity, s);
    }
}
