/*
 * Marks one row of the activity's currentFilterList as selected and every other row as not
 * selected, then gives the list back to the filter adapter to redraw.
 */
package com.selvono.android.social.ui;

import java.util.HashMap;

final class DistrictSelectRunnable implements Runnable {
	private final int position;
	final DistrictItemClickListener parent;

	DistrictSelectRunnable(DistrictItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void run() {
		for (int i = 0; i < parent.activity.currentFilterList.size(); i++) {
			HashMap<String, String> map = (HashMap<String, String>) parent.activity.currentFilterList
					.get(i);
			// For three rows and position 1 the flags become "F", "T", "F"; a position outside the
			// list leaves every row "F".
			if (i != this.position)
				map.put("isSelected", "F");
			else
				map.put("isSelected", "T");
		}
		parent.activity.filterAdapter
				.setItems(parent.activity.currentFilterList);
	}
}
