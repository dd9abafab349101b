/*
 * Finishes a comment post from the loushi list. Success shows a fixed message dialog and resets
 * activity.listHelper; failure only shows a toast, so the input is kept.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class DynamicLoushiListCommentCallback implements Callback {
    final DynamicLoushiListActivity activity;

    DynamicLoushiListCommentCallback(DynamicLoushiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object data) {
        MessageDialogs.showMessage(activity, "评论成功");
        activity.listHelper.reset();

    }

    @Override
    public final void onFail(String error) {
        UiUtils.showToastOnUiThread(activity, error);

    }
}
