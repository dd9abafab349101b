/*
 * Opens the detail screen for an item shared into a chat. The clicked view must carry a
 * ShareInformation as tag. Its info id must be a decimal integer string, because Integer.parseInt
 * throws NumberFormatException otherwise.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.ShareInformation;
import com.selvono.android.social.ui.plugin.news.InformationActivity;

/**
 * 分享消息详情点击监听
 */
final class ShareInfoClickListener implements View.OnClickListener {
	final ChatAdapter chatAdapter;

	ShareInfoClickListener(ChatAdapter chatAdapter) {
		this.chatAdapter=chatAdapter;
	}

	@Override
	public void onClick(View v) {
		ShareInformation shareInformation = (ShareInformation) v.getTag();
		InformationActivity.startCommentById(chatAdapter.activity, Integer.parseInt(shareInformation.getInfoId()), shareInformation.getUrl());
	}
}
