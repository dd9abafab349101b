/*
 * Applies the result of a top toggle on the selected feed item, reaching the activity through the
 * owning click listener. On success it flips the item's top flag locally, shows a message chosen
 * by the new value, closes the progress dialog and reloads the feed. A failure only closes the
 * dialog.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class TopToggleCallback
    implements Callback
{

    final CircleDetailClickListener2 owner;

    TopToggleCallback(CircleDetailClickListener2 clickListener)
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
        ((Dynamic)owner.activity.dynamics.get(owner.activity.selectedIndex)).setIsTop(!((Dynamic)owner.activity.dynamics.get(owner.activity.selectedIndex)).isIsTop());
        MessageDialogs.showMessage(owner.activity.hostActivity, ((Dynamic)owner.activity.dynamics.get(owner.activity.selectedIndex)).isIsTop() ? "\u7F6E\u9876\u6210\u529F" : "\u53D6\u6D88\u6210\u529F");
        owner.activity.tempDialog.cancel();
        // Unlike the essence toggle, this reload has no condition, so the feed is reloaded after
        // every successful change.
        CircleDetailActivity.loadHouseDynamics(owner.activity);
    }
}
