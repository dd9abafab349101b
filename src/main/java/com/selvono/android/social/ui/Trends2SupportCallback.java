/*
 * Applies a successful support of the dynamic at the position the request returns. The dynamic is
 * marked as supported, and a User holding only the current user's nickname is appended to its
 * supporters; Trends2UnsupportCallback later searches for that same nickname. Failures only show a
 * toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class Trends2SupportCallback implements Callback {
    final Trends2Activity activity;

    Trends2SupportCallback(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        Integer position = (Integer) object;
        User user = new User();
        user.setNickName(activity.userNickName);
        Dynamic dynamic = activity.dynamics.get(position);
        dynamic.setIsSupport(true);
        dynamic.getDynamicSupports().add(user);
        activity.trendsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String str) {
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(str));
    }
}
