/*
 * On failure, shows a long toast with the nickname_fal_ture string for a remarks-name change in
 * ModificationRemarksNameActivity. A successful change does nothing here.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;

final class RemarksNameCallback implements Callback {
    RemarksNameCallback(ModificationRemarksNameActivity activity){
        this.activity = activity;
    }
    
    final ModificationRemarksNameActivity activity;
    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(activity.getApplicationContext(),
                                activity.getResources().getString(R.string.nickname_fal_ture), Toast.LENGTH_LONG).show();
    }
    
}
