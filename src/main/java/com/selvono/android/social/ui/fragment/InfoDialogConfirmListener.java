package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;

import com.selvono.android.social.model.entity.InformationMessage;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.Information2Activity;

/**
 * "现在查看" on a pushed news item: closes the dialog and opens the news screen with the item's
 * abstract, title, image and URL.
 */
final class InfoDialogConfirmListener implements DialogInterface.OnClickListener {
	final FragmentNavMessage.MessageUpdateReceiver parent;
	private final InformationMessage message;

	InfoDialogConfirmListener(FragmentNavMessage.MessageUpdateReceiver parent, InformationMessage message) {
		this.parent = parent;
		this.message = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		InformationEntity information = new InformationEntity();
		information.setAbstract(message.getAbstract());
		information.setTitle(message.getTitle());
		information.setImageUrl(message.getImageUrl());
		information.setUrl(message.getUrl());
		Information2Activity.startInformation(FragmentNavMessage.activity, information, null);
	}
}
