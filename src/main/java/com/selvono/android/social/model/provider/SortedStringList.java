/*
 * Keeps strings in ascending compareTo order and returns where each insertion landed, so the
 * caller can later remove that position with removeAt.
 */
package com.selvono.android.social.model.provider;

import java.util.LinkedList;

public final class SortedStringList {
    private LinkedList<String> items = new LinkedList<String>();

    public final int insertSorted(String value) {
        int insertIndex = 0;

        int min = 0;
        int max = this.items.size() - 1;
        if (this.items.size() == 0) {
            insertIndex = 0;
        } else {
            while (true) {
                int mid = (min + max) / 2;
                int comparison = this.items.get(mid)
                        .compareTo(value);
                // Example: items [a, c], insert b: mid 0 compares a below b so min becomes 1; mid
                // 1 compares c above b so max 0 falls below min, giving index 1.
                if (comparison > 0) {
                    max = mid - 1;
                    if (min > max) {
                        insertIndex = mid;
                        break;
                    }
                } else {
                    // An equal string is placed just after the matched copy, so duplicates are
                    // kept.
                    if (comparison >= 0) {
                        insertIndex = mid + 1;
                        break;
                    }
                    min = mid + 1;
                    if (min > max) {
                        insertIndex = mid + 1;
                        break;
                    }
                }
            }
        }
        // LinkedList add by index and get(mid) both walk the list, so each insertion takes linear
        // time despite the binary search.
        this.items.add(insertIndex, value);
        return insertIndex;
    }

    public final void removeAt(int value) {
        this.items.remove(value);
    }

    public final int size() {
        return this.items.size();
    }
}
