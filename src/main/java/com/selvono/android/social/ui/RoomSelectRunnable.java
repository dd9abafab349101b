/*
 * Marks the row at position in the given list as selected and the others as unselected, then makes
 * that list popupAdapter's items. For a non-empty list, refreshCount ends as 0 when position is
 * the last index, and as position otherwise.
 */
package com.selvono.android.social.ui;

import java.util.HashMap;
import java.util.List;

// 设置当前点击的item
final class RoomSelectRunnable implements Runnable {
	RoomSelectRunnable(RoomItemClickListener listener, List<HashMap<String, String>> items, int position) {
		this.listener = listener;
		this.items = items;
		this.position = position;
	}

	@Override
	public void run() {
		for (int i = 0; i < items.size(); i++) {
			HashMap<String, String> data = items.get(i);

			if (i != position) {
				data.put("isSelected", "F");
				listener.activity.refreshCount = position;
			} else {
				data.put("isSelected", "T");
				listener.activity.refreshCount = 0;
			}
		}

		listener.activity.popupAdapter.setItems(items);
	}

	final RoomItemClickListener listener;
	private final List<HashMap<String, String>> items;
	private final int position;
}
