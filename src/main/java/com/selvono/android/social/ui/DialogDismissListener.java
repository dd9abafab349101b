/*
 * Button listener for the confirmation dialog built by AccountResultCallback. It closes whichever
 * dialog the activity's dialog field holds at the moment of the click.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    
    DialogDismissListener(AccountResultCallback owner){
        this.owner = owner;
    }
    
    final AccountResultCallback owner;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.dialog.dismiss();
    }
    
}
