/*
 * Opens the detail screen for a recently browsed loupan, reading its id from the clicked view's
 * tag and using the name given to the constructor.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

final class LoupanClickListener implements View.OnClickListener {
		final HouseDetailFillCallback outer;
		private final String loupanName;

		LoupanClickListener(HouseDetailFillCallback outer,
				String loupanNameString) {
			this.outer = outer;
			this.loupanName = loupanNameString;
		}

		@Override
		public final void onClick(View v) {
			// A missing or non-numeric tag throws, and the exception is caught, leaving -1; that
			// shows an error toast instead of opening the screen.
			int loupanId = -1;
			try {
				loupanId = Integer.valueOf(v.getTag().toString());
			} catch (Exception e) {
				// an invalid tag leaves loupanId negative
			}
			if (loupanId < 0) {
				UiUtils.showToast(outer.activity.activity,
						"楼盘信息有误,请退出重进！");
			} else {
				HouseDetail3Activity.startWithType(outer.activity.activity, loupanId, 0,
						loupanName);
			}
		}
	}
