/*
 * Builds a small centred, semi-transparent dialog from the loading layout, with a message taken
 * from a string or a resource id. The methods return the dialog without showing it. The last built
 * view and dialog are kept in static fields, so showDoneState can later switch that dialog to its
 * done look.
 */
package com.selvono.android.social.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.UIHelper;

public final class LoadingDialog {
	/**
	 * Layout of the most recently built dialog. Both builders overwrite it, so only the latest
	 * dialog can be updated by showDoneState.
	 */
	private static View loadingView = null;
	
	/**
	 * Most recent dialog from either builder; it stays null until one of them runs.
	 */
	private static Dialog loadingDialog = null;
	
	public static Dialog showWithMessage(Context context,String message) {
		loadingView = LayoutInflater.from(context).inflate(R.layout.loading, null);
		TextView msgTextView = (TextView) loadingView.findViewById(R.id.loadingTextView);
		msgTextView.setText(message);
		loadingDialog = new Dialog(context, R.style.MyDialog);
		// Only this builder blocks cancelling by an outside touch; showWithResId keeps the Dialog
		// default.
		loadingDialog.setCanceledOnTouchOutside(false);
		Window window = loadingDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);		
		lp.width = UIHelper.px2dip(context, 120f);
		lp.height = UIHelper.px2dip(context, 120f);
		// An alpha of 0.6 draws the whole window at 60% opacity.
		lp.alpha = 0.6f;
		window.setAttributes(lp);
		// Clears any cancel listener, so cancelling the dialog runs no callback.
		loadingDialog.setOnCancelListener(null);
		window.setContentView(loadingView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		return loadingDialog;
	}
	
	/**
	 * Same window setup as showWithMessage, except that the text comes from a string resource and
	 * outside-touch cancelling is left at its default.
	 */
	public static Dialog showWithResId(Context context,int resId) {
		loadingView = LayoutInflater.from(context).inflate(R.layout.loading, null);
		TextView msgTextView = (TextView) loadingView.findViewById(R.id.loadingTextView);
		msgTextView.setText(context.getResources().getString(resId));
		loadingDialog = new Dialog(context, R.style.MyDialog);
		Window window = loadingDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);		
		lp.width = UIHelper.px2dip(context, 120f);
		lp.height = UIHelper.px2dip(context, 120f);
		lp.alpha = 0.6f;
		window.setAttributes(lp);
		window.setContentView(loadingView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		return loadingDialog;
	}
	
	/**
	 * Does nothing before either builder has run. Otherwise it hides the spinner, shows the done
	 * text view and replaces the message on the last built dialog.
	 */
	public static void showDoneState() {
		if (loadingDialog != null && loadingView != null) {
			TextView doneTextView = (TextView) loadingView.findViewById(R.id.loadingDoneTextView);
			ProgressBar loadingProgressBar = (ProgressBar) loadingView.findViewById(R.id.loadingProgressBar);
			TextView loadingTextView = (TextView) loadingView.findViewById(R.id.loadingTextView);
			
			doneTextView.setVisibility(View.VISIBLE);
			loadingProgressBar.setVisibility(View.GONE);
			loadingTextView.setText(R.string.load_done);
		}
	}
}
