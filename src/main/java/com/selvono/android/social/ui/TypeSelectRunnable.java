/*
 * Marks the chosen row of typeFilterList, the list HouseTypeCallback builds, as "T" and the rest
 * as "F", then gives that list to the filter adapter.
 */
package com.selvono.android.social.ui;

import java.util.HashMap;

final class TypeSelectRunnable implements Runnable {
	private final int position;
	final TypeItemClickListener parent;

	TypeSelectRunnable(TypeItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void run() {
		for (int i = 0; i < parent.activity.typeFilterList.size(); i++) {
			HashMap<String, String> map = (HashMap<String, String>) parent.activity.typeFilterList
					.get(i);
			// A position past the end of the list leaves every row "F".
			if (i != this.position)
				map.put("isSelected", "F");
			else
				map.put("isSelected", "T");
		}
		parent.activity.filterAdapter
				.setItems(parent.activity.typeFilterList);
	}
}
