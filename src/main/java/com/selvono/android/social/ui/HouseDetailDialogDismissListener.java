/*
 * Dialog button handler that dismisses the dialog whichever button is pressed.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class HouseDetailDialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    HouseDetailDialogDismissListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    /**
     * Reference to the owning activity, set once in the constructor.
     */
    final HouseDetail2Activity activity;
}
