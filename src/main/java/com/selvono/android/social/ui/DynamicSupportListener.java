package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Records the current user's like locally after the server accepts it. It marks the dynamic as
 * supported, appends a User that carries only the current nickname, and redraws.
 * DynamicCancelSupportListener later finds that entry by the same nickname.
 */
final class DynamicSupportListener implements Callback {
    final DynamicDetailActivity activity;

    DynamicSupportListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        User user = new User();
        user.setNickName(activity.currentNickName);
        activity.dynamic.setIsSupport(true);
        activity.dynamic.getDynamicSupports().add(user);
        DynamicDetailActivity.bindDynamic(activity);
    }

    @Override
    public final void onFail(String errorMessage) {
        UiUtils.showToastOnUiThread(activity, errorMessage);
    }
}
