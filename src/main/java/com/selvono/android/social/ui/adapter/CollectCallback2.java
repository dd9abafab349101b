package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CollectCallback2 implements Callback
{

    CollectCallback2(CollectClickListener listener, int index)
    {
        parent = listener;
        item = parent.parent.adapter.entries.get(index);
    }

    @Override
    public void onFail(String message)
    {
        // 0 is Toast.LENGTH_SHORT, and the failure text is shown as given.
        Toast.makeText(parent.parent.adapter.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSucceed(Object result)
    {
        // Removes the item found at the captured index when the request was made, so a list shifted
        // since then is handled.
        parent.parent.adapter.entries.remove(item);
        parent.parent.adapter.notifyDataSetChanged();
        MessageDialogs.showMessage(parent.parent.adapter.context, "\u5DF2\u8BBE\u7F6E\u8BE5\u6761\u8D44\u8BAF\u4E0D\u611F\u5174\u8DA3");
    }

	private final Object item;
	final CollectClickListener parent;
}
