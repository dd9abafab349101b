/*
 * Handles the result of publishing a new dynamic. On success it broadcasts the created Dynamic as
 * "detail", with "add" set to true, under the action "ACTION_NAME_CIRCLE_OWNER". It then records a
 * statistics event, closes the progress dialog and finishes the post screen with a push-right
 * transition. On failure it closes the dialog, shows the message and leaves the screen open for
 * another try.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.UIHelper;

/**
* 发布业主圈的回调
*/
final class PublishCallback implements Callback {
    final PublishClickListener publishListener;
    PublishCallback(PublishClickListener publishListener) {
        this.publishListener = publishListener;
    }

    @Override
    public void onSucceed(Object data) {
        Dynamic dynamic = ((DynamicWrapper2) data).getResponse();
        Intent intent = new Intent("ACTION_NAME_CIRCLE_OWNER");
        intent.putExtra("add", true);
        intent.putExtra("detail", dynamic);
        publishListener.activity.sendBroadcast(intent);

        EventStatistics.umengStatistics(EventStatistics.EventEnum.YeZhuQuanSend);
        publishListener.activity.progressDialog.cancel();
        publishListener.activity.finish();
        UIHelper.animSwitchActivity(publishListener.activity, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    public void onFail(String message) {
        publishListener.activity.progressDialog.cancel();
        UiUtils.showToastOnUiThread(publishListener.activity.context, message);
    }

}
