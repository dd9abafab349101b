package com.iflytek.playback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.LinearLayout;

import java.io.IOException;

/**
 * Stand-in for the speech SDK's panel base (the SDK can't be had): a view shown in a dialog of
 * its own. show() opens the dialog and calls onStart(); dismiss() closes it; the back key calls
 * onStop() and closes it. Holds the content view and the skin's button backgrounds.
 */
public class BasePanel extends LinearLayout {
	protected TextDisplayView contentView;
	Drawable buttonBackground;
	Drawable leftButtonBackground;
	Drawable rightButtonBackground;
	private Dialog dialog;

	public BasePanel(Context context) {
		super(context);
		setOrientation(VERTICAL);
		SkinConfig skin = SkinConfig.getInstance(context);
		try {
			buttonBackground = skin.getStateListDrawable(context, "statelistbutton");
			leftButtonBackground = skin.getStateListDrawable(context, "statelistbuttonleft");
			rightButtonBackground = skin.getStateListDrawable(context, "statelistbuttonright");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void show() {
		if (dialog == null) {
			dialog = new Dialog(getContext());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(this);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface d) {
					onStop();
				}
			});
		}
		dialog.show();
		onStart();
	}

	public void dismiss() {
		if (dialog != null)
			dialog.dismiss();
	}

	protected void onStart() {
	}

	public void onStop() {
	}
}
