/*
 * Opens the house detail screen for the entry tapped in the browsing history list.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

final class DetailInfoHistoryItemClickListener implements
		AdapterView.OnItemClickListener {
	final DetailInfoHistoryActivity activity;

	DetailInfoHistoryItemClickListener(
			DetailInfoHistoryActivity detailinfohistoryactivity) {
		activity = detailinfohistoryactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id) {
		// the list has a header row, so item positions are shifted by one
		int realPosition = position - 1;
		// Taps on the header or past the end of historyList are ignored. For example, position 0
		// gives -1 and is skipped, while position 3 opens historyList entry 2.
		if (realPosition >= 0 && realPosition < activity.historyList.size()) {
			int loupanId = activity.historyList.get(realPosition).getLoupanId();
			String houseName = activity.historyList.get(realPosition).getLoupanName();
			// Passes the entry's building id and name with false as the attention flag.
			HouseDetail3Activity.startWithAttention(activity, loupanId, false, houseName);
		}
	}
}
