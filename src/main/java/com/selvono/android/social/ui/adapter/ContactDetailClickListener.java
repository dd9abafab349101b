/*
 * Opens the detail screen for the house a recent contact refers to, choosing the screen by the
 * contact's source code.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.RecenltyContactEntity;
import com.selvono.android.social.ui.EsfRealDetailActivity;
import com.selvono.android.social.ui.HouseDetail3Activity;

final class ContactDetailClickListener implements View.OnClickListener {
    final RecentContactAdapter adapter;
    private final RecenltyContactEntity contact;

    ContactDetailClickListener(RecentContactAdapter adapter, RecenltyContactEntity contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View v) {
        // Source 1 opens HouseDetail3Activity with the contact title and a false flag. Sources 2
        // and 3 both open EsfRealDetailActivity by target id. Any other source does nothing.
        if (contact.getContactSource() == 1) {
            HouseDetail3Activity.startWithAttention(adapter.activity, contact.getTargetId(), false, contact.getContactTitle());
        } else if (contact.getContactSource() == 2) {
            EsfRealDetailActivity.startWithHouseId(adapter.activity, contact.getTargetId());
        } else if (contact.getContactSource() == 3) {
            EsfRealDetailActivity.startWithHouseId(adapter.activity, contact.getTargetId());
        }
    }
}
