/*
 * Confirm button of the city prompt. It closes the prompt, shows a loading dialog and requests the
 * city list again, and ConfirmCallback then switches the current city and closes the loading
 * dialog.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.model.ModelManager;

final class CityConfirmClickListener implements DialogInterface.OnClickListener {

    final AddressCallback owner;

    CityConfirmClickListener(AddressCallback owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
    	owner.owner.updater.updateDialog.dismiss();
        
        // The loading dialog is handed to ConfirmCallback, which dismisses it on success or
        // failure.
        Dialog dialog2 = LoadingDialog.showWithResId(owner.owner.updater.activity, R.string.main_city_ing);
        dialog2.show();
        ModelManager.getInstance().getMessageStore().getCityList(owner.owner.updater.activity,
      		 new ConfirmCallback(this,dialog2));
    }
}
