/*
 * Routes taps from the email action sheet: only the send item id starts an email to the stored
 * address through UIHelper, and every other id, cancel included, does nothing.
 */
package com.selvono.android.social.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.ui.utils.UIHelper;

final class EmailActionListener implements OnClickListener{

    private final FragmentActivity activity;
    private final String target;

    /**
     * target is the same string the sheet shows as its text row.
     */
    EmailActionListener(FragmentActivity activity,String target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
     public void onClick(View v) {
         switch (v.getId()) {
             case 2131230894:
                 UIHelper.sendEmail(activity,target);
                 break;
             default:
                 break;
         }
    }


}
