/*
 * Closes the delete confirmation with no other action. It is attached to the "no" button, so
 * choosing it leaves the item in place.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(DynamicActionClickListener dynamicactionclicklistener) {
        clickListener = dynamicactionclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    
    final DynamicActionClickListener clickListener;
}
