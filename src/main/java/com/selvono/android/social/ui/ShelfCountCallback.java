/*
 * Toast-only callback. On success it shows the count from the EsfPubMagQuoQiWrapper response
 * followed by a fixed suffix. On failure it shows a fixed text and ignores the error message
 * passed in.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.model.entity.EsfPubMagQuoQiWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class ShelfCountCallback implements Callback {
    final CzfMinePublishManage manage;

    ShelfCountCallback(final CzfMinePublishManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onSucceed(final Object o) {
        final EsfPubMagQuoQiWrapper esfPubMagQuoQiWrapper = (EsfPubMagQuoQiWrapper) o;
        // getNum() leads the message, so a count of 5 gives "5" followed by the suffix.
        UiUtils.showToast((Context) this.manage.activity, esfPubMagQuoQiWrapper.getResponse().getNum() + "\u6761\u5168\u90e8\u4e0a\u67b6");
    }

    @Override
    public final void onFail(final String s) {
        UiUtils.showToast((Context) this.manage.activity, "\u4e0a\u67b6\u5931\u8d25");
    }
}
