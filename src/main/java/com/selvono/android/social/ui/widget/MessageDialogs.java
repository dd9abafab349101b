/*
 * Shows brief, centered text dialogs that do not dim the screen, and hands each dialog to
 * ShortDismissRunnable 600 ms after showing it. The three methods build the same layout and style;
 * they differ only in where the text comes from and, for showSystemMessage, in the window type.
 * Each must run on a thread with a Looper, because it creates a Handler there to post the delayed
 * step. If showing fails, the failure is logged and the delayed step is still posted.
 */
package com.selvono.android.social.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.LogI;

public class MessageDialogs {
	/**
	 * textId is a string resource id, which TextView.setText resolves.
	 */
	public static void showMessageRes(Context context, int textId) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(2130903665, null);
		TextView msgText = ((TextView) view.findViewById(R.id.message_dialog_text));
		msgText.setText(textId);

		Dialog dialog = new Dialog(context, 2131492925);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(view);

		WindowManager.LayoutParams layoutParams = dialog.getWindow()
				.getAttributes();
		// A zero dim amount leaves the screen behind the dialog fully visible.
		layoutParams.dimAmount = 0.0F;
		dialog.getWindow().setAttributes(layoutParams);
		try {
			dialog.show();
		} catch (Exception e) {
			LogI.e(MessageDialogs.class.getName(), e.getMessage());
		}
		// The Handler binds to the calling thread's looper, so the 600 ms delay runs on that
		// thread's message queue.
		new Handler().postDelayed(new ShortDismissRunnable(dialog), 600L);
	}

	public static void showMessage(Context context, String text) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(2130903665, null);

		TextView msgText = ((TextView) view
				.findViewById(R.id.message_dialog_text));
		msgText.setText(text);

		Dialog msgDialog = new Dialog(context, 2131492925);
		Window window = msgDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(view);

		WindowManager.LayoutParams layoutParams = msgDialog.getWindow()
				.getAttributes();
		layoutParams.dimAmount = 0.0F;
		msgDialog.getWindow().setAttributes(layoutParams);
		try {
			msgDialog.show();
		} catch (Exception e) {
			LogI.e(MessageDialogs.class.getName(), e.getMessage());
		}
		new Handler().postDelayed(new ShortDismissRunnable(msgDialog), 600L);
	}

	public static void showSystemMessage(Context context, String msg) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(2130903665, null);

		TextView msgText = ((TextView) view
				.findViewById(R.id.message_dialog_text));
		msgText.setText(msg);

		Dialog msgDialog = new Dialog(context, 2131492925);
		Window window = msgDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(view);
		// The system alert type lets the window appear without an activity window, which on
		// Android requires the overlay permission; without that permission show throws and the
		// exception is logged.
		window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT); 

		WindowManager.LayoutParams layoutParams = msgDialog.getWindow()
				.getAttributes();
		layoutParams.dimAmount = 0.0F;
		msgDialog.getWindow().setAttributes(layoutParams);
		try {
			msgDialog.show();
		} catch (Exception e) {
			LogI.e(MessageDialogs.class.getName(), e.getMessage());
		}
		new Handler().postDelayed(new ShortDismissRunnable(msgDialog), 600L);
	}
}
