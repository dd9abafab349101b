/*
 * Completes a publish started from DynamicNewestPublishActivity2. On failure it closes the waiting
 * dialog and the activity, then toasts the message. On success it builds a local Dynamic from the
 * current user, the current city, the activity's image paths and loupan fields, and the stored
 * comment. It broadcasts that item under SEND_MESSAGE_SUCCESS, hides the keyboard, then closes the
 * screen with a push-right animation.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.UIHelper;

final class PublishSuccessCallback3 implements Callback {
    final DynamicNewestPublishActivity2 activity;
    private final String comment;
    private final Intent resultIntent = null;

    PublishSuccessCallback3(DynamicNewestPublishActivity2 activity, String comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void onFail(String message) {
        this.activity.waitingDialog.dismiss();
        this.activity.finish();
        UiUtils.showToastOnUiThread(this.activity.activity, message);
    }

    @Override
    public final void onSucceed(Object result) {
        // The current city and user must be available here, because their getters are called
        // without a null check.
        City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
        UserDetail user = ModelManager.getInstance().getAlbumStore().getCurrentUser();
        EventStatistics.umengStatistics(EventStatistics.EventEnum.publishDynamic);
        Dynamic dynamic = new Dynamic();
        // The ids come from hashCode() and not from the server, because result is never read and
        // the broadcast item carries only local data.
        dynamic.setDynamicId(dynamic.hashCode());
        dynamic.setDynamicImages(this.activity.imagePaths);
        dynamic.setNickName(user.getNickName());
        dynamic.setUserIcon(user.getIcon());
        dynamic.setDistance("");
        dynamic.setLoupanName(this.activity.loupanName);
        dynamic.setLoupanId(this.activity.loupanId);
        dynamic.setCityName(city.getName());
        // The add date is the device's current time, not a time returned by the server.
        dynamic.setAddDate(AppUtils2.currentTimestamp());
        dynamic.setComment(this.comment);
        dynamic.setUserId(user.getUserID());
        // Post state 1 is set here, whereas SendMessageCallback2 sets 0 on success and 2 on
        // failure for the items it sends under the same action.
        dynamic.setPostState(1);
        dynamic.setErrorID(dynamic.hashCode());
        Intent intent = new Intent("SEND_MESSAGE_SUCCESS");
        intent.putExtra("data", dynamic);
        // The flag is set before the broadcast and before finish, so the activity already counts
        // as published by the time it closes.
        this.activity.publishing = true;
        this.activity.sendBroadcast(intent);
        // The soft keyboard for contentEdit is hidden before the activity finishes, so it does not
        // stay open over the previous screen.
        UIHelper.hiddenSoftInputWindow(this.activity.contentEdit);
        if (this.resultIntent != null)
            this.activity.setResult(Activity.RESULT_OK, resultIntent);
        // The dialog is dismissed before finish so that it is not left attached to a window that
        // is closing.
        this.activity.waitingDialog.dismiss();
        this.activity.finish();
        UIHelper.animSwitchActivity(this.activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
