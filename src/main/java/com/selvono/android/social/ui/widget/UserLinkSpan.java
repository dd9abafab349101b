/*
 * Draws text as a bold link in the highlight color. On tap, it opens the user trends screen with
 * its uid as an extra, unless the login redirect fires instead. A static flag is raised at that
 * moment and reset 100 ms later, and isJustClicked exposes it.
 */
package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.UserTrendsActivity;

public class UserLinkSpan extends ClickableSpan {

	public static boolean isJustClicked() {
		return justClicked;
	}

	private String uid;
	private int linkColor;
	private Context context;

	static boolean justClicked = false;
	/**
	 * Shared by every span. The task writes the static flag, not any per-span state.
	 */
	private static Handler handler = new Handler();
	private static Runnable resetTask = new ResetJustClickedTask();

	public UserLinkSpan(Context context, String uid) {
		this.uid = uid;
		this.context = context;
		linkColor = context.getResources().getColor(R.color.details_highlight);
	}

	@Override
	public void onClick(View widget) {
		// The context must be an Activity, or this cast throws ClassCastException on click. The
		// flag is raised before the launch, and its reset is posted after the launch.
		if (!UiUtils.redirectIfNotLoggedIn((Activity) context)) {
			justClicked = true;
			Intent loginIntent = new Intent(context, UserTrendsActivity.class);
			loginIntent.putExtra("uid", uid);
			context.startActivity(loginIntent);

			handler.postDelayed(resetTask, 100);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(linkColor);
		ds.setTypeface(Typeface.DEFAULT_BOLD);
	}
}
