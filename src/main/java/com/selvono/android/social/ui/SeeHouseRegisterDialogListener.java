/*
 * Confirm button of the registration success dialog. It closes the dialog, then finishes
 * SeeHouseRegisterActivity with RESULT_OK, reaching the activity through the callback that built
 * the dialog.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.DialogInterface;

final class SeeHouseRegisterDialogListener implements DialogInterface.OnClickListener {

    final SeeHouseRegisterCallback registerCallback;

    SeeHouseRegisterDialogListener(SeeHouseRegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        registerCallback.activity.setResult(Activity.RESULT_OK);
        registerCallback.activity.finish();
    }
}
