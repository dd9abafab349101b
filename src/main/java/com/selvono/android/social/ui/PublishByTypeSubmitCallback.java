/*
 * Handles the submit result of the typed publish screen. Both outcomes dismiss the wait dialog.
 * Failure shows the error text. Success shows a success message, hands the published item back to
 * the caller under the "data" extra with RESULT_OK, finishes the screen and applies the push-right
 * transition.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class PublishByTypeSubmitCallback implements Callback {
    final PublishByTypeActivity activity;

    PublishByTypeSubmitCallback(PublishByTypeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFail(String msg) {
        this.activity.waitDialog.dismiss();
        MessageDialogs.showMessage(this.activity.getApplicationContext(), StringHelper.feedbackContent(msg));
    }

    @Override
    public final void onSucceed(Object result) {
        DynamicWrapper2 dynamic = (DynamicWrapper2) result;
        this.activity.waitDialog.dismiss();
        MessageDialogs.showMessageRes(this.activity.getApplicationContext(), R.string.xmjj_back_top_publish_success);
        Intent it = new Intent();
        it.putExtra("data", dynamic.getResponse());
        // The result is set before finish, because Android only delivers a result that was set
        // before the activity finishes.
        this.activity.setResult(Activity.RESULT_OK, it);
        this.activity.finish();
        UIHelper.animSwitchActivity(this.activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
