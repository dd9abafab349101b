/*
 * Handles the dismiss button of AgentListAdapter's call confirmation dialog by closing the dialog
 * without placing a call.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final AgentListAdapter adapter;

    DismissDialogListener(AgentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
