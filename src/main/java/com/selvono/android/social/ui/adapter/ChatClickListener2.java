/*
 * Opens a chat with the consultant stored in the clicked view's tag, prefilled with a message that
 * names the adapter's interest tag. Nothing happens when UiUtils.redirectIfNotLoggedIn returns
 * true. If the consultant is not yet a friend, it also sends a friend request through
 * CaptchaProvider, and FriendAddCallback receives the result.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.ChatCommunicationActivity;

final class ChatClickListener2 implements View.OnClickListener {

    /** 引用的外部类的实例. （参数含义详见构造函数）. */
    final ConsultantCardAdapter adapter;
    ChatClickListener2(ConsultantCardAdapter outer) {
        this.adapter = outer;
    }

    public final void onClick(View view) {
        if (UiUtils.redirectIfNotLoggedIn(adapter.activity)) {
            return;
        }
        // ConsultantCardAdapter.bindItem puts this PropertyConsultant in the tag of both the
        // private-message view and the online-chat view. That is why one listener instance serves
        // both.
        PropertyConsultant consultant = (PropertyConsultant) view
                .getTag();
        // The numeric user id becomes a string by concatenation with an empty string, for the chat
        // call here and for the friend request below.
        ChatCommunicationActivity.startChatWithMessage(
                adapter.activity,
                consultant.getUserId() + "", //$NON-NLS-1$
                consultant.getNickName(), consultant.getIcon(), true, "我正在关注"
                        + adapter.interestTag);
        // 非好友时自动加为好友
        if (!consultant.isFriend()) {
            new CaptchaProvider(
                    adapter.activity.getApplicationContext())
                    .addFriend(
                            adapter.activity,
                            new FriendAddCallback(this, consultant),
                            consultant.getUserId() + ""); //$NON-NLS-1$
        }
    }

}
