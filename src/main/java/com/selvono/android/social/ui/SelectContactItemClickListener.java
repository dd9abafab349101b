/*
 * Adds or removes a tapped friend in SelectContactForAtActivity's selection. Users in
 * initialSelectedUsers cannot be changed. Selected users are kept both in the selectedUsers map,
 * keyed by user ID, and in selectedAdapter. After a change, refreshSelection gets the tapped
 * index.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.UserDetail;

final class SelectContactItemClickListener implements AdapterView.OnItemClickListener {

    final SelectContactForAtActivity activity;

    SelectContactItemClickListener(SelectContactForAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is shifted past the header rows; for example, with one header, position 3
        // gives index 2.
        int relativePosition = position - activity.contactProvider.getHeaderCount();
        // The header row (the search box) holds no friend and picks nothing.
        if (relativePosition < 0) return;
        UserDetail user = (UserDetail) activity.contactAdapter.getItem(relativePosition);
        if (!activity.initialSelectedUsers.containsKey(user.getUserID())) {

            // The map lookup by user ID decides between removing and adding, so tapping the same
            // friend twice undoes the first tap.
            if (activity.selectedUsers.containsKey(user.getUserID())) {
                activity.selectedUsers.remove(user.getUserID());
                activity.selectedAdapter.remove(user);
            } else {
                activity.selectedUsers.put(user.getUserID(), user);
                int count = activity.selectedAdapter.getCount();
                // Inserting at count - 1 puts the user before selectedAdapter's last entry, which
                // stays last. This needs selectedAdapter to already hold at least one entry.
                activity.selectedAdapter.insert(user, count - 1);
            }
            activity.refreshSelection(relativePosition);
        }
    }

}
