/*
 * Handles taps on the chat screen's extra-menu grid, chosen by position. 0 loads emoji page 1, 1
 * opens the extra panel, and 3 calls FavoritesSendActivity.launch. 2, 4 and 5 start activities for
 * a result with request codes 10101, 13003 and 7, and 6 starts voice input. Every tap first makes
 * the input bar visible, and positions 2, 4 and 5 also hide the face layout.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.ModelManager;

final class ChatMenuItemClickListener implements AdapterView.OnItemClickListener {

	final ChatCommunicationActivity activity;

	private Integer relatedId;

	ChatMenuItemClickListener(ChatCommunicationActivity chatcommunicationactivity) {
		activity = chatcommunicationactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id) {
		activity.inputBarLayout.setVisibility(View.VISIBLE);
		switch (position) {
		case 0:
			activity.loadEmojiPages(1);
			break;
		case 1:
			// Runs only while the panel is closed, so a second tap while it is open changes
			// nothing. It hides the keyboard and the face layout, slides the panel in and sets
			// extraPanelOpen.
			if (!activity.extraPanelOpen) {

				activity.hideKeyboard();
				activity.panelLayout.setVisibility(View.VISIBLE);
				activity.panelLayout.startAnimation(activity.slideInAnim);
				activity.extraPanelOpen = true;
				activity.slideOutAnim.setFillAfter(true);
				activity.emojiButton.setSelected(true);
				activity.faceLayout.setVisibility(View.GONE);
				activity.faceInputHidden = true;
				activity.tabIndicator.setVisibility(View.GONE);
			}

			break;
		case 2:

			Intent intent1 = new Intent(activity,
					SelectContactForCardSendActivity.class);
			activity.startActivityForResult(intent1, 10101);
			activity.faceLayout.setVisibility(View.GONE);
			activity.faceInputHidden = true;
			break;

		case 3:

			FavoritesSendActivity.launch(activity);
			break;

		case 4:

			Intent intent = new Intent(activity, AlbumShowActivity.class);
			// When groupChatId is 0, the album is tied to userId and hasOpenedChat, which is sent
			// as IsGroup, is false. Otherwise the group id is used and IsGroup is true.
			if (activity.groupChatId == 0) {

				relatedId = Integer.valueOf(activity.userId);
				activity.hasOpenedChat = false;
			} else {
				relatedId = activity.groupChatId;
				activity.hasOpenedChat = true;
			}

			String myId = ModelManager.getInstance().getAlbumStore()
					.getCurrentUser().getUserID();
			intent.putExtra("RelateId", relatedId);
			intent.putExtra("IsGroup", activity.hasOpenedChat);
			// Integer.valueOf throws NumberFormatException if the current user's id is not
			// numeric.
			intent.putExtra("Operator", Integer.valueOf(myId));

			activity.startActivityForResult(intent, 13003);
			activity.faceLayout.setVisibility(View.GONE);
			activity.faceInputHidden = true;
			break;
		case 5:

			Intent it4 = new Intent();
			it4.setClass(activity, MapChoiceAddressActivity2.class);
			activity.startActivityForResult(it4, 7);
			activity.faceLayout.setVisibility(View.GONE);
			activity.faceInputHidden = true;
			break;
		case 6:
			activity.startVoiceInput();
			break;

		}

	}
}
