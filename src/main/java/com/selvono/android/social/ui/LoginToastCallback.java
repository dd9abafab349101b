/*
 * Login result handler that dismisses the given progress dialog and then either continues into the
 * app through LaunchActivity or shows a short failure toast.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

/**
 * 完成登录后的回调方法
 */
final class LoginToastCallback implements Callback {

    final EsfRegPhoneActivity activity;

    
    private final Dialog dialog;

    LoginToastCallback(EsfRegPhoneActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSucceed(Object result) {
        
        dialog.dismiss();
        
        //启动界面跳转
        LaunchActivity.launchAfterLogin(activity, true);
        
        
    }

    @Override
    public void onFail(String error) {

        dialog.dismiss();
        // The toast shows a fixed message; the error text passed in is not displayed.
        Toast.makeText(activity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();

    }

}
