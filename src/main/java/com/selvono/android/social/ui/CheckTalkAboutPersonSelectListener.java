/*
 * Handles a tap on a person by adding that person's name to the static AppUtils.selectName and
 * closing the screen without an activity result.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.ui.utils.AppUtils;

final class CheckTalkAboutPersonSelectListener implements
		AdapterView.OnItemClickListener {

	final CheckTalkAboutPersonActivity activity;

	CheckTalkAboutPersonSelectListener(
			CheckTalkAboutPersonActivity checktalkaboutpersonactivity) {
		activity = checktalkaboutpersonactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Names are joined with no separator, so picking A and then B adds AB.
		AppUtils.selectName += activity.personList.get(position).getName();

		activity.finish();
	}
}
