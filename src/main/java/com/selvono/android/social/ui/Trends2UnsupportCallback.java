/*
 * Applies a successful unsupport of the dynamic at the returned position: the dynamic is marked as
 * not supported and the current user's entry is removed from its supporters. The entry is found by
 * nickname, matching the nickname-only User that Trends2SupportCallback appends.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

import java.util.Iterator;
import java.util.List;

final class Trends2UnsupportCallback implements Callback {
    final Trends2Activity activity;

    Trends2UnsupportCallback(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        User user;
        Integer position = (Integer) result;
        Dynamic dynamic = activity.dynamics.get(position.intValue());
        dynamic.setIsSupport(false);
        List<User> dynamicSupports = dynamic.getDynamicSupports();
        Iterator iterator = dynamicSupports.iterator();
        // The loop stops at the first supporter whose nickname equals userNickName, otherwise user
        // ends as null. Example: supporters A, Me, Me lose only the first Me; with no match, the
        // list stays unchanged.
        while (true) {
            if (iterator.hasNext()) {
                user = (User) iterator.next();
                if (user.getNickName().equals(activity.userNickName)) {
                    break;
                }
            } else {
                user = null;
                break;
            }
        }
        if (user != null) {
            dynamicSupports.remove(user);
        }
        activity.trendsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String message) {
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }
}
