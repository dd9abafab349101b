/*
 * Marks one entry of SingleCriteriaActivity3's items as selected and the rest as unselected, then
 * passes the list to the adapter.
 */
package com.selvono.android.social.ui;

import java.util.HashMap;

final class SingleCriteria3SelectRunnable implements Runnable {

    final SingleCriteriaActivity3 activity;

    private final int position;

    SingleCriteria3SelectRunnable(
            final SingleCriteriaActivity3 activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.items.size(); i++) {
            final HashMap<String, String> item = activity.items
                    .get(i);
            // position indexes the list built by the type callbacks, so 0 selects the leading id
            // "0" entry; the chosen row gets "T", the others "F", and an out-of-range position
            // leaves all "F".
            if (i != position) {
                item.put("isSelected", "F");
            } else {
                item.put("isSelected", "T");
            }
        }
        activity.adapter.setItems(activity.items);
    }

}
