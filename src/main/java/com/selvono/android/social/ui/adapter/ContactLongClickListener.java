/*
 * On a long press of a recent-contact row, shows a one-choice delete dialog.
 * DeleteContactConfirmListener handles the choice, using the row position and contact captured at
 * bind time.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.RecenltyContactEntity;
import com.selvono.android.social.ui.fragment.ChoiceDialogFragment;

final class ContactLongClickListener implements View.OnLongClickListener {
    final RecentContactAdapter adapter;
    private final int position;
    private final RecenltyContactEntity contact;

    ContactLongClickListener(RecentContactAdapter adapter, int position, RecenltyContactEntity contact) {
        this.adapter = adapter;
        this.position = position;
        this.contact = contact;
    }

    @Override
    public final boolean onLongClick(View v) {
        ChoiceDialogFragment.show(
            adapter.activity, new int[] { R.string.delete },
            new DeleteContactConfirmListener(this, position, contact),
            "Delete"
        );
        // Returning false tells the framework the long press was not consumed.
        return false;
    }
}
