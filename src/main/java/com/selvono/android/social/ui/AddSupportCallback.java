package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * Marks a trend as supported locally. The result is that trend's index in dynamics.
 */
final class AddSupportCallback
    implements Callback
{
    final SpecHouseTrendsActivity activity;

    AddSupportCallback(SpecHouseTrendsActivity spechousetrendsactivity)
    {
        super();
        activity = spechousetrendsactivity;
    }

    @Override
    public final void onFail(String s)
    {
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(s));
    }

    @Override
    public final void onSucceed(Object obj)
    {
        obj = (Integer)obj;
        // The local supporter entry has only the nickname set.
        User user = new User();
        user.setNickName(activity.nickName);
        obj = (Dynamic)activity.dynamics.get(((Integer) (obj)).intValue());
        ((Dynamic) (obj)).setIsSupport(true);
        ((Dynamic) (obj)).getDynamicSupports().add(user);
        activity.dynamicAdapter.notifyDataSetChanged();
    }
}
