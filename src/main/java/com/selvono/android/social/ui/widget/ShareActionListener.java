package com.selvono.android.social.ui.widget;

/**
 * The targets of the share sheet (ShareMenuWindow), one method each.
 */
public interface ShareActionListener {
	void shareToWeChat();

	void shareToWeChatMoments();

	void shareToSinaWeibo();

	void shareToQq();

	void shareToQzone();

	void shareToTencentWeibo();
}
