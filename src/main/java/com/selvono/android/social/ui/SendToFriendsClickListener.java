/*
 * Turns a tap on a row of SendToFriendsActivity into a confirmation dialog. The row's tag picks a
 * Chat from the activity's chats list, and the dialog previews the shared image and text with a
 * box for an extra message. Its two buttons hand off to DismissDialogListener5 or to
 * SendChatConfirmListener, which gets the chosen Chat and the message box.
 */
package com.selvono.android.social.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

final class SendToFriendsClickListener implements AdapterView.OnItemClickListener {
    final SendToFriendsActivity sendActivity;

    SendToFriendsClickListener(SendToFriendsActivity sendToFriendsActivity) {
        this.sendActivity = sendToFriendsActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without a feature view are ignored. In the other rows, that view's tag holds the
        // row's Integer index into chats, which is used instead of the adapter position.
        View holder = view.findViewById(R.id.feature);
        if (holder != null) {
            int index = ((Integer) holder.getTag()).intValue();
            Chat chat = (Chat) this.sendActivity.chats.get(index);
            LayoutInflater inflater = LayoutInflater.from(this.sendActivity);
            View customView = inflater.inflate(R.layout.share_chat_content_layout, null);
            ImageView image = (ImageView) customView.findViewById(R.id.share_image);
            TextView textView = (TextView) customView.findViewById(R.id.chat_label);
            TextView textView2 = (TextView) customView.findViewById(R.id.chat_content);
            EditText msgText = (EditText) customView.findViewById(R.id.edit_content);
            // Loads the small version of sharePath, from UIHelper.getSmallUrl, into the preview
            // image.
            ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(this.sendActivity.sharePath, true), image);
            textView.setText("楼吧分享");
            textView2.setText(this.sendActivity.shareText);
            // The positive slot carries the cancel label and only closes the dialog; the negative
            // slot carries the send label and starts the chat.
            new AlertDialogBuilder(this.sendActivity).setCustomView(customView)
                    .setPositiveButton(R.string.action_cancel, new DismissDialogListener5(this))
                    .setNegativeButton(R.string.action_send, new SendChatConfirmListener(this, chat, msgText))
                    .create().show();
        }
    }
}
