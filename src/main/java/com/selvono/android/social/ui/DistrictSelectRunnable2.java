/*
 * Marks the row at position in the activity's districtData with "T" and every other row with "F",
 * then hands the list back to popupAdapter so the selection redraws. DistrictItemClickListener2
 * posts it to run after its tap handling.
 */
package com.selvono.android.social.ui;

import java.util.HashMap;

final class DistrictSelectRunnable2 implements Runnable {
	DistrictSelectRunnable2(DistrictItemClickListener2 listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void run() {
		for (int i = 0; i < listener.activity.districtData.size(); i++) {
			final HashMap<String, String> data = listener.activity.districtData.get(i);

			if (i != position) {
				data.put("isSelected", "F");
			} else {
				data.put("isSelected", "T");
			}
		}

		listener.activity.popupAdapter.setItems(listener.activity.districtData);
	}

	private final int position;
	final DistrictItemClickListener2 listener;
}
