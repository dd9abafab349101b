/*
 * Hub callback for group chat arrays. It passes type 0 to executeMessageTask, so group messages
 * take the same path as ChatMessageListener's.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.provider.signala.SignalCallback;

import org.json.JSONArray;

final class GroupChatListener extends SignalCallback
{
    final ChatManager manager;

    GroupChatListener(ChatManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onReceived(JSONArray array)
    {
        String str = "receivedGroupChat " + array.toString();
        ChatManager.executeMessageTask(this.manager, 0, array);
    }
}
