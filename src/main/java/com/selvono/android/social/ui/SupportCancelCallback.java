/*
 * Applies a successful cancel to the local list: it shows a message, clears the support flag,
 * removes the current user from the dynamic's supporters and redraws. A failure only toasts the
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

final class SupportCancelCallback
implements Callback
{

    public void onSucceed(Object result)
    {
        int index = ((Integer)result).intValue();
        MessageDialogs.showMessageRes(owner.activity.activity, R.string.cancel);
        Dynamic dynamic = owner.activity.dynamicList.get(index);
        dynamic.setIsSupport(false);
        
        User user = null;
        // The scan keeps the last supporter whose id equals the current user's, so with two
        // matches only the later one is removed.
        for(int j = 0; j < dynamic.getDynamicSupports().size(); j++) {
        	if (((User)dynamic.getDynamicSupports().get(j)).getUserId().equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()))
        		user = (User)dynamic.getDynamicSupports().get(j);
        }

       
        // When no supporter matches, the list is left as it is, but the redraw still happens.
        if(user != null)
            dynamic.getDynamicSupports().remove(user);
        owner.activity.renderDynamics();
    }

    public void onFail(String message)
    {
        UiUtils.showToastOnUiThread(owner.activity.activity, message);
    }

    SupportCancelCallback(DynamicSupportClickListener listener)
    {
        owner = listener;
    }

    final DynamicSupportClickListener owner;
}
