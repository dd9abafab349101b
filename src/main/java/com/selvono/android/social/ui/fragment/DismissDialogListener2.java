/*
 * Closes the dialog that PasswordCheckCallback stored in the settings activity's loadingDialog
 * field, reaching the activity through the callback it is given.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DismissDialogListener2 implements OnClickListener {
    final PasswordCheckCallback owner;

    DismissDialogListener2(PasswordCheckCallback pcc) {
    	owner = pcc;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	owner.activity.loadingDialog.dismiss();
    }
}
