/*
 * Runnable that marks the entry at position with "T" under isSelected and every other entry with
 * "F". It then hands the list back to the activity's filterAdapter so the popup shows the new
 * selection.
 */
package com.selvono.android.social.ui;

import java.util.HashMap;
import java.util.List;

final class OrderSelectionUpdater implements Runnable {
    private final List items;
    private final int position;
    final NewHouseOrderItemClickListener parent;

    OrderSelectionUpdater(NewHouseOrderItemClickListener parent, List items, int position) {
        this.parent = parent;
        this.items = items;
        this.position = position;
    }

    public final void run() {
        for (int i = 0; i < items.size(); i++) {
            HashMap item = (HashMap) items.get(i);
            if (i != position) {
                item.put("isSelected", "F");
                this.parent.activity.pageCount = i;
                continue;
            }
            item.put("isSelected", "T");
        }
        this.parent.activity.filterAdapter.setItems(items);
    }
}
