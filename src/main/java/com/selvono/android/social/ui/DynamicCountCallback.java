/*
 * Sets the discussion tab label to the total post count from a DynamicWrapper, placed in
 * parentheses inside the sign_talk_count format. A null or empty result shows "(0)", and a failure
 * leaves the label unchanged.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;

class DynamicCountCallback implements Callback {
	final HouseDetail3Activity activity;
	DynamicCountCallback(HouseDetail3Activity ac) {
		activity = ac;
	}

	@Override
	public void onSucceed(Object result) {
		DynamicWrapper wrapper = (DynamicWrapper) result;
		// The shown number is getTotalsize(), not the page length. For example, a totalsize of 37
		// gives "(37)".
		if (wrapper != null && wrapper.getResponse().size() > 0) {
			String format = activity.getResources().getString(
					R.string.sign_talk_count);
			activity.discussTabRadio.setText(String.format(format,
					"(" + wrapper.getTotalsize() + ")"));
		} else {
			String format = activity.getResources().getString(
					R.string.sign_talk_count);
			activity.discussTabRadio.setText(String.format(format,
					"(" + "0" + ")"));
		}
	}

	@Override
	public void onFail(String message) {
	}

}
