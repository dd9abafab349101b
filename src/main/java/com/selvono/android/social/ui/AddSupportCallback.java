/*
 * Applies a successful like to the trend list. The result is the trend's index: that trend is
 * marked as supported, a User holding the current nickname is appended to its supporters, and the
 * adapter redraws. Failures show the server message as a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class AddSupportCallback
    implements Callback
{
    final SpecHouseTrendsActivity activity;

    AddSupportCallback(SpecHouseTrendsActivity trendsActivity)
    {
        super();
        activity = trendsActivity;
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }

    @Override
    public final void onSucceed(Object value)
    {
        value = (Integer)value;
        // Only the nickname is set, and RemoveSupportCallback later finds this entry again by that
        // nickname.
        User user = new User();
        user.setNickName(activity.nickName);
        value = (Dynamic)activity.dynamics.get(((Integer) (value)).intValue());
        ((Dynamic) (value)).setIsSupport(true);
        ((Dynamic) (value)).getDynamicSupports().add(user);
        activity.dynamicAdapter.notifyDataSetChanged();
    }
}
