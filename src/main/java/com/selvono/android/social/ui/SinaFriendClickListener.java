/*
 * Toggles the tapped SinaUser in AddFriendForSina's selectedUsers, keyed by its idstr: a user who
 * is absent is added and one who is present is removed. The adapter then redraws so the rows show
 * the new selection.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.SinaUser;

final class SinaFriendClickListener implements AdapterView.OnItemClickListener {
    final AddFriendForSina sinaActivity;

    SinaFriendClickListener(AddFriendForSina addFriendForSina) {
        this.sinaActivity = addFriendForSina;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SinaUser su = (SinaUser) this.sinaActivity.adapter.getItem(position);
        // Two users with the same idstr share one entry, so tapping either one toggles both.
        if (this.sinaActivity.selectedUsers.get(su.getIdstr()) == null) {
            this.sinaActivity.selectedUsers.put(su.getIdstr(), su);
        } else {
            this.sinaActivity.selectedUsers.remove(su.getIdstr());
        }
        this.sinaActivity.adapter.notifyDataSetChanged();
    }
}
