/*
 * Finishes the exit flow of NavSettingMoreActivity once the exit request answers. Both outcomes
 * first dismiss the progress dialog and cancel all of the app's notifications. On success, the
 * Integer flag picks the route: 2 opens PassWordSettingActivity for a result, while 1 and any
 * other value clear the album session and go back with RESULT_OK, with 1 also attaching an intent
 * whose flags are 1. On failure, the two extras decide whether that intent is attached.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class NavExitCallback implements Callback {
    
    NavExitCallback(NavSettingMoreActivity activity, Dialog dialog,String extraOne, String extraTwo){
        this.activity = activity;
        this.dialog = dialog;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }
    
    final NavSettingMoreActivity activity;
    private final Dialog dialog;
    private final String extraOne;
    private final String extraTwo;
    @Override
    public void onSucceed(Object result) {
        // Unboxed in the comparisons below, so a null result throws.
        Integer flag = (Integer)result;
        dialog.dismiss();
        NotificationManager nm= (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        if(flag==2){
            Intent intent = new Intent(activity, PassWordSettingActivity.class);
            intent.putExtra("result", flag);
            intent.putExtra("exit", true);
            // Request code 111 identifies this launch when its result returns to
            // NavSettingMoreActivity. The extras carry the flag and exit=true.
            activity.startActivityForResult(intent,111);
            UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
        }else if(flag==1) {
            ModelManager.getInstance().getAlbumStore().clearSession();
            Intent intent = new Intent();
            intent.setFlags(1);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.onBackPressed();
        }else{
            ModelManager.getInstance().getAlbumStore().clearSession();
            activity.setResult(Activity.RESULT_OK);
            activity.onBackPressed();
        }
    }

    @Override
    public void onFail(String message) {
        dialog.dismiss();
        NotificationManager nm= (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        // extraOne and extraTwo must be non-null, because equals is called on them. If either is
        // empty, the activity returns RESULT_OK with no data; otherwise it returns the intent with
        // flags 1, as in the success case for flag 1.
        if(extraOne.equals("") || extraTwo.equals("")){
            activity.setResult(Activity.RESULT_OK);
            activity.onBackPressed();
        }else{
            Intent intent = new Intent();
            intent.setFlags(1);
            activity.setResult(Activity.RESULT_OK,intent);
            activity.onBackPressed();
        }
    }
    
}
