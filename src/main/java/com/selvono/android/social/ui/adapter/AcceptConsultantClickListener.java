/*
 * Handles a click on a consultant row's accept control. It removes that row from a copy of the
 * adapter's items and installs the copy with setItems. It then sends an accept request, action
 * "Y", to the message store with the adapter's shared int callback, and refreshes the list. The
 * position and consultant are fixed when the row is bound.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.PropertyConsultant;

import java.util.ArrayList;
import java.util.List;

final class AcceptConsultantClickListener implements View.OnClickListener {

	AcceptConsultantClickListener(ConsultantListAdapter2 adapter, int position, PropertyConsultant consultant) {
        this.adapter = adapter;
        this.position = position;
        this.consultant = consultant;
    }

    @Override
    public final void onClick(View view) {
        // The ArrayList constructor copies the items, so the removal changes only the new list
        // that is handed to setItems.
        List<PropertyConsultant> consultants = new ArrayList<PropertyConsultant>(adapter.getItemList());
        consultants.remove(position);
        adapter.setItems(consultants);
        ModelManager.getInstance().getMessageStore().handleConsultantRequest(adapter.activity, consultant.getPropertyConsultantId(), position, "Y",
                adapter.intCallback);
        adapter.notifyDataSetChanged();
    }

    final ConsultantListAdapter2 adapter;
    private final int position;
    private final PropertyConsultant consultant;
}
