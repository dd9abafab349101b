/*
 * Makes the item at position the only selected entry in the activity's displayItems, then hands
 * the list back to the adapter.
 */
package com.selvono.android.social.ui;

import java.util.HashMap;

final class PublishSingleOptionSelectRunnable implements Runnable {

	PublishSingleOptionSelectRunnable(EsfPublishSingleOptionActivity activity,
			int i) {
		super();
		this.activity = activity;
		position = i;
	}

	@Override
	public final void run() {
		int i = 0;
		// With three items and position 1 the flags become F, T, F; an out-of-range position
		// leaves every item "F".
		do {
			if (i >= activity.displayItems.size())
				break;
			HashMap item = (HashMap) activity.displayItems.get(i);
			if (i != position) {
				item.put("isSelected", "F");
			} else {
				item.put("isSelected", "T");
			}
			i++;
		} while (true);
		activity.adapter.setItems(activity.displayItems);
	}

	final EsfPublishSingleOptionActivity activity;
	private final int position;
}
