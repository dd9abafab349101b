/*
 * Ends the result activity when an async request completes. Success and failure both dismiss the
 * dialog, set RESULT_OK and finish, so the caller gets the same result code either way.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;

import com.selvono.android.social.model.face.Callback;

final class HousePingGuResultCallback implements Callback {

    final HousePingGuResultActivity activity;
    private final Dialog dialog;
    
    HousePingGuResultCallback(HousePingGuResultActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onSucceed(final Object result) {
        dialog.dismiss();
        
        // setResult has to run before finish for the code to be delivered to the calling activity.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onFail(String msg) {
        // Dismiss the dialog before finishing.
        dialog.dismiss();
        
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
