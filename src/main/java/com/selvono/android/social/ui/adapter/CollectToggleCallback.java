/*
 * Completes a collect or uncollect request for one information entry. On failure it shows the
 * returned message as a short toast and leaves the entry alone. On success it shows one of two
 * fixed messages and flips the entry's collection flag.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CollectToggleCallback implements Callback
{

    CollectToggleCallback(CollectToggleListener listener, InformationEntity informationEntity)
    {
        parent = listener;
        entity = informationEntity;
    }

    @Override
    public void onFail(String message)
    {
        Toast.makeText(parent.parent.adapter.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSucceed(Object result)
    {
        // The flag still holds its value from before the request, because CollectToggleListener
        // asks for the opposite without changing it. True here means the entry has just been
        // uncollected.
        if(entity.isIsCollection())
        {
            MessageDialogs.showMessage(parent.parent.adapter.context, "\u6536\u85CF\u5DF2\u53D6\u6D88");
            entity.setIsCollection(false);
        } else
        {
            MessageDialogs.showMessage(parent.parent.adapter.context, "\u6536\u85CF\u6210\u529F");
            entity.setIsCollection(true);
        }
    }

	final CollectToggleListener parent;
	private final InformationEntity entity;
}
