/*
 * Receives the result of the phone lookup started by AgentListAdapter.loadUser. On failure it
 * shows a network toast on the UI thread. On success it reads the icon, nickname and user id from
 * the response and opens ChatCommunicationActivity with a preset opening message.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.entity.EsfLBUserWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.ChatCommunicationActivity;

final class ChatStarterCallback implements Callback {
    final AgentListAdapter adapter;

    ChatStarterCallback(AgentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFail(String arg0) {
        UiUtils.showToastOnUiThread(this.adapter.activity, "您的网络貌似不给力");
    }

    @Override
    public void onSucceed(Object arg0) {
        // The class implements the raw Callback type, so the result arrives as Object and is cast
        // back here.
        EsfLBUserWrapper userWrapper = (EsfLBUserWrapper) arg0;
        String avatar = userWrapper.getResponse().getIcon();
        String nickName = userWrapper.getResponse().getNickName();
        String userRefId = userWrapper.getResponse().getUserID();
        ChatCommunicationActivity.startChatWithMessage(this.adapter.activity, userRefId, nickName, avatar, true,
                "我对您的房源感兴趣");

    }

}
