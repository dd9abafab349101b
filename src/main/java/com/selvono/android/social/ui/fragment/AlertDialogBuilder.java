package com.selvono.android.social.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;

/**
 * Chainable builder for MessageDialog. Set the texts, buttons and views first, then call create()
 * once.
 */
public final class AlertDialogBuilder {
	/**
	 * true by default, and only setNotCancelable turns it off. create() uses it only for touches
	 * outside the dialog.
	 */
	private boolean cancelable = true;
	private Context context;
	private String message;
	private String positiveText;
	private String negativeText;
	private String title;
	private View customView;
	/**
	 * These are package-visible so that PositiveButtonListener and NegativeButtonListener read
	 * them when clicked.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	public final AlertDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * Sets the message to display using a resource ID.
	 * 
	 * @param messageId
	 *            The resource ID of the message.
	 */
	public final AlertDialogBuilder setMessage(int messageId) {
		// The resource must be a plain string. A styled string resource comes back as a Spanned
		// and this cast throws. setTitle and the button setters that take an id follow the same
		// rule.
		this.message = (String) context.getText(messageId);
		return this;
	}

	/**
	 * Set the title using the given resource id.
	 * 
	 * @param titleId
	 *            The title's ID.
	 */
	public final AlertDialogBuilder setTitle(int titleId) {
		this.title = (String) context.getText(titleId);
		return this;
	}

	/**
	 * Set the title to display.
	 * 
	 * @param title
	 *            The title.
	 */
	public final AlertDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * Set the content view to display in the dialog.
	 * 
	 * @param v
	 *            The content view.
	 */
	public final AlertDialogBuilder setCustomView(View v) {
		this.customView = v;
		return this;
	}

	/**
	 * Set a listener to be invoked when the positive button of the dialog is
	 * pressed.
	 * 
	 * @param textId
	 *            The resource id of the text to display in the positive button.
	 * @param listener
	 *            The {@link DialogInterface.OnClickListener} to use.
	 */
	public final AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
		this.positiveText = (String) context.getText(textId);
		this.positiveListener = listener;
		return this;
	}

	/**
	 * Set a listener to be invoked when the positive button of the dialog is
	 * pressed.
	 * 
	 * @param text
	 *            The text to display in the positive button
	 * @param listener
	 *            The {@link DialogInterface.OnClickListener} to use.
	 */
	public final AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}

	/**
	 * Set a listener to be invoked when the negative button of the dialog is
	 * pressed.
	 * 
	 * @param textId
	 *            The resource id of the text to display in the negative button.
	 * @param listener
	 *            The {@link DialogInterface.OnClickListener} to use.
	 */
	public final AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
		this.negativeText = ((String) this.context.getText(textId));
		this.negativeListener = listener;
		return this;
	}

	/**
	 * Returns void rather than the builder, so it has to be called on its own before create().
	 */
	public final void setNotCancelable() {
		this.cancelable = false;
	}

	/**
	 * Set a listener to be invoked when the negative button of the dialog is
	 * pressed.
	 * 
	 * @param text
	 *            The text to display in the negative button.
	 * @param listener
	 *            The {@link DialogInterface.OnClickListener} to use.
	 */
	public final AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}

	/**
	 * Inflates the shared dialog layout and fills it from the fields set so far. Title, buttons
	 * and content are all applied before the window is sized.
	 */
	public final MessageDialog create() {
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
		MessageDialog dialog = new MessageDialog(this.context);
		View layout = inflater.inflate(R.layout.com_sjf_social_ui_widget_message_dialog, null);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.messageTitle)).setText(this.title);

		// A null text hides the button, since 8 is GONE. A text with no listener shows a button
		// that does nothing when clicked.
		if (this.positiveText != null) {
			((Button) layout.findViewById(R.id.messagePositiveButton)).setText(this.positiveText);
			if (this.positiveListener != null) {
				((Button) layout.findViewById(R.id.messagePositiveButton)).setOnClickListener(new PositiveButtonListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.messagePositiveButton).setVisibility(View.GONE);
		}
		if (this.negativeText != null) {
			((Button) layout.findViewById(R.id.messageNegetiveButton)).setText(this.negativeText);
			if (this.negativeListener != null) {
				((Button) layout.findViewById(R.id.messageNegetiveButton)).setOnClickListener(new NegativeButtonListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.messageNegetiveButton).setVisibility(View.GONE);
		}

		// A message takes priority. customView is shown only when no message was set, and it
		// replaces the default content children at wrap-content size.
		if (this.message != null) {
			((TextView) layout.findViewById(R.id.messageContent)).setText(this.message);
		} else if (this.customView != null) {
			((LinearLayout) layout.findViewById(R.id.messageContentLay)).removeAllViews();
			((LinearLayout) layout.findViewById(R.id.messageContentLay)).addView(this.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// The width is 90% of the screen width, truncated. For example, 1080 px becomes 972 px.
		params.width = (int) (display.getWidth() * 0.9D);
		dialog.getWindow().setAttributes(params);
		// This affects only touches outside the dialog. The back key is unaffected.
		dialog.setCanceledOnTouchOutside(this.cancelable);
		dialog.setContentView(layout);
		return dialog;
	}
}
