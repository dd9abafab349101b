/*
 * Lists recent contacts with their title and date, and wires three actions per row. The phone
 * button opens a call confirmation, a tap on the row opens house details, and a long press offers
 * deletion.
 */
package com.selvono.android.social.ui.adapter;

import android.support.v4.app.FragmentActivity;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.RecenltyContactEntity;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

public final class RecentContactAdapter extends ViewBindingArrayAdapter {
    FragmentActivity activity;
    /**
     * Package-visible so the delete listener can remove an entry and pass the same list back to
     * setItems.
     */
    List<RecenltyContactEntity> contacts;

    public RecentContactAdapter(FragmentActivity activity,
            List<RecenltyContactEntity> contacts) {
        super(activity, 2130903645);
        this.activity = activity;
        this.contacts = contacts;
        setItems(this.contacts);
    }

    @Override
    protected final int[] getViewIds() {
        return new int[] { R.id.name_TextView, R.id.time_TextView,
                R.id.phone_Button, R.id.contact_linearLayout };
    }

    @Override
    protected final void bindData(int position, Object data) {
        RecenltyContactEntity contact = (RecenltyContactEntity) data;
        bindView(0, contact.getContactTitle());
        bindView(1, contact.getAddDate());
        // New listeners are created on every bind, so each holds the contact now shown in this
        // row, and for the long press also its position.
        findView(2).setOnClickListener(new ContactCallClickListener(this, contact));
        findView(3).setOnClickListener(new ContactDetailClickListener(this, contact));
        findView(3).setOnLongClickListener(new ContactLongClickListener(this, position, contact));
    }
}
