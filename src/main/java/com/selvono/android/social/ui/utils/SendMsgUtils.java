/*
 * Sends a chat message through the model layer's cache store, then tells listeners in the same app
 * with a broadcast that carries the resulting Chat.
 */
package com.selvono.android.social.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.face.Callback;

public class SendMsgUtils {

	// Stores the chat message locally and broadcasts it to the IM screens
	public static void addDataBase(final Activity activity, int chatid,
			int chattype, int gzhId, String text) {
		final ModelManager modelManager = ModelManager.getInstance();

		final Chat chat = modelManager.getCacheStore().sendChat(activity,
				new Callback<Chat>() {
					@Override
					public void onSucceed(Chat result) {}

					@Override
					public void onFail(String msg) {}
				},
				chattype,
				String.valueOf(gzhId),
				chatid,
				text,
				"0",
				null,
				true,
				0,
				true,
				0);
		Intent i = new Intent("ACTION_NAME_IM");
		i.putExtra("EXTRA_CHAT", chat);
		// Setting the package limits delivery to receivers in this app.
		i.setPackage(activity.getPackageName());
		
		activity.sendBroadcast(i);
	    
	}
}
