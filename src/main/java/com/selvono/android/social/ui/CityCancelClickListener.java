/*
 * Cancel button of the city prompt: closes the prompt held by the shared checker.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CityCancelClickListener implements DialogInterface.OnClickListener {

    final AddressCallback owner;

    CityCancelClickListener(AddressCallback owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
    	owner.owner.updater.updateDialog.dismiss();
    }
}
