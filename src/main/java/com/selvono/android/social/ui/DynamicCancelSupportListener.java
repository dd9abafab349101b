package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.List;

/**
 * After the server accepts removing the current user's like, updates the in-memory dynamic to
 * match and redraws it through bindDynamic, so the screen changes without a reload. Failure only
 * shows the error.
 */
final class DynamicCancelSupportListener implements Callback {
    final DynamicDetailActivity activity;

    DynamicCancelSupportListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        activity.dynamic.setIsSupport(false);
        List<User> dynamicSupports = activity.dynamic
                .getDynamicSupports();
        User need = null;
        // The user's entry is found by comparing nicknames with activity.currentNickName. Only the
        // first match is removed, and when none matches, the list stays unchanged.
        for (User u : dynamicSupports) {
            if (u.getNickName().equals(activity.currentNickName)) {
                need = u;
                break;
            }
        }
        if (need != null) {
            dynamicSupports.remove(need);
        }
        DynamicDetailActivity.bindDynamic(activity);
    }

    @Override
    public final void onFail(String errorMessage) {
        UiUtils.showToastOnUiThread(activity, errorMessage);
    }
}
