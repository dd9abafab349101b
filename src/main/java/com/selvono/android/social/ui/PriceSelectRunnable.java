/*
 * Marks the chosen row of currentFilterList as "T" and every other row as "F", then hands the list
 * back to the filter adapter.
 */
package com.selvono.android.social.ui;

import java.util.HashMap;

final class PriceSelectRunnable implements Runnable {
	private final int position;
	final PriceItemClickListener parent;

	PriceSelectRunnable(PriceItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void run() {
		for (int i = 0; i < parent.activity.currentFilterList.size(); i++) {
			HashMap<String, String> map = (HashMap<String, String>) parent.activity.currentFilterList
					.get(i);
			if (i != this.position) {
				map.put("isSelected", "F");
				// currentPage ends as the last index other than position: with four rows and
				// position 3 it is 2, and with position 0 it is 3.
				this.parent.activity.currentPage = i;
			} else {
				map.put("isSelected", "T");
			}
		}
		this.parent.activity.filterAdapter
				.setItems(this.parent.activity.currentFilterList);
	}
}
