package com.selvono.android.social.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Shows what updateCounts sent. 3001 (logged in): the user's name and avatar, the recent-contact
 * and message counts, and the unread IM prompts on the tab hint. 3002 (logged out): no user, the
 * login entry instead of the logout one.
 */
final class SettingHandler extends Handler {
	final FragmentNavSetting fragment;

	SettingHandler(FragmentNavSetting fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3001:
			fragment.currentUser = (UserDetail) msg.obj;
			if (fragment.currentUser != null) {
				fragment.nameView.setText(fragment.currentUser.getNickName());
				fragment.avatarUrl = fragment.currentUser.getIcon();
				fragment.imageLoader.displayImage(UIHelper.getSmallUrl(fragment.avatarUrl, true), fragment.avatarView,
						fragment.displayOptions);
			}
			fragment.recentContactView.setText(String.valueOf(msg.getData().getInt("countZuijinlianxi")));
			fragment.messageView.setText(String.valueOf(msg.getData().getInt("chat_size")));
			fragment.unreadCount = msg.arg1;
			fragment.hintText.setText(String.valueOf(msg.arg1));
			fragment.hintText.setVisibility(msg.arg1 > 0 ? View.VISIBLE : View.GONE);
			fragment.loginView.setVisibility(View.GONE);
			fragment.logoutView.setVisibility(View.VISIBLE);
			break;
		case 3002:
			fragment.currentUser = null;
			fragment.nameView.setText("");
			fragment.avatarView.setImageResource(R.drawable.photopaper);
			fragment.recentContactView.setText("");
			fragment.messageView.setText("");
			fragment.unreadCount = 0;
			fragment.hintText.setVisibility(View.GONE);
			fragment.loginView.setVisibility(View.VISIBLE);
			fragment.logoutView.setVisibility(View.GONE);
			break;
		}
	}
}
