/*
 * Opens the activity's call dialog for the consultant attached to the clicked view.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultant;

final class ConsultantCallClickListener
    implements android.view.View.OnClickListener
{

    ConsultantCallClickListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    public void onClick(View view)
    {
        // The view's tag must hold a PropertyConsultant, and its phone number becomes the dialog's
        // number.
        String s = ((PropertyConsultant)view.getTag()).getPhone();
        activity.showCallDialog(s);
    }

    final HouseDetail2Activity activity;
}
