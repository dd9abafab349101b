/*
 * Dialog button listener that dismisses the dialog and opens the news screen for an information
 * message. It copies the message's abstract, title, image URL and link into a new
 * InformationEntity. It passes that entity to Information2Activity.startInformation, with the
 * static fragmentActivity on FriendsMessageActivity as the context.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.entity.InformationMessage;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.Information2Activity;

final class MessageOpenClickListener implements android.content.DialogInterface.OnClickListener {

    final FriendsMessageActivity.MessageUpdateReceiver parent;
    private final InformationMessage message;

    MessageOpenClickListener(FriendsMessageActivity.MessageUpdateReceiver p, InformationMessage m) {
        this.parent = p;
        this.message = m;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        InformationEntity information = new InformationEntity();
        information.setAbstract(message.getAbstract());
        information.setTitle(message.getTitle());
        information.setImageUrl(message.getImageUrl());
        information.setUrl(message.getUrl());

        Information2Activity.startInformation(FriendsMessageActivity.fragmentActivity, information, null);
    }
}
