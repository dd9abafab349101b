/*
 * Confirms a phone call from a dialog: it records the number as a recent contact tied to the
 * current house, dials it and closes the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.utils.UIHelper;

final class CallPhoneDialogListener3
    implements android.content.DialogInterface.OnClickListener
{

    CallPhoneDialogListener3(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    	// Contact type 1 and the current timestamp are stored. ConsultRequestCallback ignores both
    	// outcomes, so dialing goes ahead whatever the save returns.
    	ModelManager.getInstance().getMessageStore().saveRecentContact(activity, new ConsultRequestCallback(this), activity.callPhoneNumber, activity.houseDetail.getLoupanName(), 1, AppUtils2.currentTimestamp(), activity.houseDetail.getLoupanId());
        UIHelper.callPhone(activity, activity.callPhoneNumber);
        dialoginterface.dismiss();
    }

    final HouseDetail2Activity activity;
}
