/*
 * Posted after a popup pick; it walks the items to set the screen's loadCount, then refreshes the
 * popup adapter with the same items.
 */
package com.selvono.android.social.ui;

import java.util.List;

/**
 * 列表选择更新任务
 *
 */
final class SelectionUpdateRunnable implements Runnable {
    private final int position;
    private final List items;
    final PopupItemClickListener listener;

    SelectionUpdateRunnable(PopupItemClickListener listener, List items, int position) {
        this.listener = listener;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void run() {
        // Each pass overwrites loadCount, so only the last index decides it. With 3 items and
        // position 1 it ends at 2; with position 2 it ends at 0.
        for (int i = 0; i < items.size(); i++) {
            items.get(i);
            if (i != position) {
                listener.activity.loadCount = i;
            } else {
                listener.activity.loadCount = 0;
            }
        }
        listener.activity.popupAdapter.setItems(items);
    }
}
