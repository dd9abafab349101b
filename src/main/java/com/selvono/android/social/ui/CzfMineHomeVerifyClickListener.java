/*
 * Dialog button handler that opens the verification-code registration screen with type "czf"
 * through EsfYanZhenMaActivity.startRegister, then dismisses the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CzfMineHomeVerifyClickListener implements DialogInterface.OnClickListener
{
    final CzfMineHomeActivity activity;

    CzfMineHomeVerifyClickListener(CzfMineHomeActivity mineHomeActivity)
    {
        activity = mineHomeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        EsfYanZhenMaActivity.startRegister(activity.activity, "czf");
        dialoginterface.dismiss();
    }
}
