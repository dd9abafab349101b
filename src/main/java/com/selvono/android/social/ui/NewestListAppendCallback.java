/*
 * Appends a further page of dynamics to listActivity.dynamics and passes the whole list to the
 * adapter; a failure only shows a short toast with the message.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.face.Callback;

final class NewestListAppendCallback implements Callback
{
    final DynamicNewestListActivity listActivity;

    NewestListAppendCallback(
                             final DynamicNewestListActivity listActivity1)
    {
        this.listActivity = listActivity1;
    }

    @Override
    public final void onSucceed(Object response)
    {
        DynamicNewestWrapper wrapper = (DynamicNewestWrapper) response;
        // addAll throws on a null list, so the response must carry a list.
        this.listActivity.dynamics.addAll(wrapper.getResponse());
        this.listActivity.adapter.setItems(this.listActivity.dynamics);
    }

    @Override
    public final void onFail(String message)
    {
        Toast.makeText(this.listActivity.getApplicationContext(), message,
                Toast.LENGTH_SHORT).show();
    }
}
