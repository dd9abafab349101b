/*
 * Marks the row at position in the activity's priceData as selected and the others as unselected,
 * then redraws popupAdapter. It also leaves requestTag at the last index other than position: with
 * eight rows, position 7 gives 6 and position 2 gives 7.
 */
package com.selvono.android.social.ui;

import java.util.HashMap;

final class PriceSelectRunnable2 implements Runnable {

	PriceSelectRunnable2(PriceItemClickListener2 listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void run() {
		for (int i = 0; i < listener.activity.priceData.size(); i++) {
			HashMap<String, String> data = listener.activity.priceData.get(i);

			if (i != position) {
				data.put("isSelected", "F");
				listener.activity.requestTag = i;
			} else {
				data.put("isSelected", "T");
			}
		}

		listener.activity.popupAdapter.setItems(listener.activity.priceData);
	}

	private final int position;
	final PriceItemClickListener2 listener;
}
