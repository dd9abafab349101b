/*
 * Applies the result of an essence toggle on the selected feed item, reaching the activity through
 * the owning click listener. On success it flips the item's essence flag locally, shows a
 * confirmation that depends on the new value and closes the progress dialog. It reloads the feed
 * only when the activity's orderFlag equals "Y"; on failure it just closes the dialog.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class EssenceCallback
    implements Callback
{

    final CircleDetailClickListener2 owner;

    EssenceCallback(CircleDetailClickListener2 clickListener)
    {
        super();
        owner = clickListener;
    }

    @Override
    public final void onFail(String message)
    {
        owner.activity.tempDialog.cancel();
    }

    @Override
    public final void onSucceed(Object result)
    {
        ((Dynamic)owner.activity.dynamics.get(owner.activity.selectedIndex)).setIsEssence(!((Dynamic)owner.activity.dynamics.get(owner.activity.selectedIndex)).isIsEssence());
        // The message is chosen after the flip, so it reflects the new state: true selects the
        // first text and false the second.
        MessageDialogs.showMessage(owner.activity.hostActivity, ((Dynamic)owner.activity.dynamics.get(owner.activity.selectedIndex)).isIsEssence() ? "\u52A0\u7CBE\u6210\u529F" : "\u53D6\u6D88\u6210\u529F");
        owner.activity.tempDialog.cancel();
        if ("Y".equals(((CircleDetailActivity) (owner.activity)).orderFlag))
        {
            owner.activity.loadDynamics();
        }
    }
}
