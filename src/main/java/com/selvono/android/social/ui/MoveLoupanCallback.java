/*
 * Reports the outcome of moving images to another type in ModifyloupanImageActivity. Success shows
 * a message dialog, and failure shows a long toast with the message the request returned.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class MoveLoupanCallback implements Callback {
    
    MoveLoupanCallback(ModifyloupanImageActivity activity){
        this.activity = activity;
    }
    
    final ModifyloupanImageActivity activity;
    @Override
    public void onSucceed(Object result) {
        MessageDialogs.showMessage(activity, "移动成功");
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
    
}
