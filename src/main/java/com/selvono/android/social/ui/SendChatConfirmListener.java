/*
 * Acts on the send button of the share dialog. It picks the chat partner from the chosen Chat,
 * opens the chat screen with the typed message and SendToFriendsActivity's share path, link, text
 * and content id, and then closes the share screen.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;

final class SendChatConfirmListener implements DialogInterface.OnClickListener {
    private final Chat chat;
    private final EditText messageInput;
    final SendToFriendsClickListener parentListener;

    SendChatConfirmListener(SendToFriendsClickListener sendToFriendsClickListener, Chat chat, EditText editText) {
        this.parentListener = sendToFriendsClickListener;
        this.chat = chat;
        this.messageInput = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Chat with the other party: the sender when the current user is the receiver
        String receiver = null;
        // A null receiver id skips this check and passes a null receiver on. Otherwise, if the
        // receiver id "A" equals the current user's id the sender is used, and a receiver id "B"
        // gives "B".
        if (this.chat.getReceiverId() != null) {
            receiver = this.chat.getReceiverId().equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID())
                    ? this.chat.getSenderId() : this.chat.getReceiverId();
        }
        String nickName = this.chat.getNickName();
        String icon = this.chat.getIcon();
        int groupId = this.chat.getGroupId();
        String content = this.messageInput.getText().toString();
        if (content == null) {
            content = "";
        }
        ChatCommunicationActivity.startChatWithContent(this.parentListener.sendActivity, receiver, nickName, icon, groupId, content, this.parentListener.sendActivity.sharePath, this.parentListener.sendActivity.shareLink, this.parentListener.sendActivity.shareText, this.parentListener.sendActivity.shareContentId);
        this.parentListener.sendActivity.finish();
    }
}
