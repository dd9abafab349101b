/*
 * Applies a successful unlike. The result is the trend's index: its isSupport flag is cleared, the
 * first supporter whose nickname equals the current user's is removed, and the list redraws.
 * Failures show the server message as a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

import java.util.Iterator;
import java.util.List;

final class RemoveSupportCallback
    implements Callback
{
    final SpecHouseTrendsActivity activity;

    RemoveSupportCallback(SpecHouseTrendsActivity trendsActivity)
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
    public final void onSucceed(Object result)
    {
        Integer index = (Integer)result;
        Dynamic dynamic = (Dynamic)activity.dynamics.get(index);
        dynamic.setIsSupport(false);
        List<User> supports = dynamic.getDynamicSupports();
        Iterator<User> iterator = supports.iterator();
        User user;
        // The loop stops at the first match. user is null only when no supporter has the nickname,
        // and then the list is left unchanged.
        do
        {
            if(!iterator.hasNext())
            {
                user = null;
                break;
            }
            user = iterator.next();
        } while(!user.getNickName().equals(activity.nickName));
        if(user != null)
        {
            // The entry is removed by object, matching AddSupportCallback, which adds a User
            // holding just the nickname.
            supports.remove(user);
        }
        activity.dynamicAdapter.notifyDataSetChanged();
    }
}
