package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Once the server confirms a delete, removes activity.selectedComment from the dynamic's comments
 * and redraws. With no selected comment, it returns without redrawing. Failure only shows the
 * error.
 */
final class DynamicDeleteCommentListener implements Callback {
    final DynamicDetailActivity activity;

    DynamicDeleteCommentListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        if (activity.selectedComment == null) {
            return;
        }
        // List.remove goes by equals, so the selected comment must be the listed object or equal
        // to it.
        activity.dynamic.getDynamicComments().remove(
                activity.selectedComment);
        DynamicDetailActivity.bindDynamic(activity);
    }

    @Override
    public final void onFail(String errorMessage) {
        UiUtils.showToastOnUiThread(activity, errorMessage);
    }
}
