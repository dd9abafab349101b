/*
 * Applies a successful support to the local list: it shows a message, appends the current user to
 * the dynamic's supporters, marks the dynamic supported and redraws. A failure only toasts the
 * message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class SupportAddCallback
    implements Callback
{

    SupportAddCallback(DynamicSupportClickListener listener)
    {
        owner = listener;
    }

    public void onFail(String message)
    {
        UiUtils.showToastOnUiThread(owner.activity.activity, message);
    }

    public void onSucceed(Object result)
    {
        // The result must be an Integer naming the index in dynamicList to update.
        int index = ((Integer)result).intValue();
        MessageDialogs.showMessageRes(owner.activity.activity, R.string.support);
        // A new User is built from the current user's nickname, icon and id, and the id is what
        // SupportCancelCallback later matches on.
        User user = new User();
        user.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
        user.setUserIcon(ModelManager.getInstance().getAlbumStore().getCurrentUser().getIcon());
        user.setUserId(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
        Dynamic dynamic = owner.activity.dynamicList.get(index);
        dynamic.getDynamicSupports().add(user);
        dynamic.setIsSupport(true);
        owner.activity.renderDynamics();
    }

    final DynamicSupportClickListener owner;
}
