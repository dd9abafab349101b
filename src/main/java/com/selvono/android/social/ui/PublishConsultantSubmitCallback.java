/*
 * Handles the result of the consultant publish request and reaches the activity through the click
 * listener that created it. Failure dismisses the wait dialog and shows a short toast, leaving the
 * screen open for another attempt. Success returns the response under the "Datas" extra with
 * RESULT_OK, dismisses the dialog, finishes the screen and applies the push-right transition.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicNewestWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class PublishConsultantSubmitCallback implements Callback {
    final PublishConsultantClickListener submitter;

    PublishConsultantSubmitCallback(PublishConsultantClickListener submitter) {
        super();
        this.submitter = submitter;
    }

    @Override
    public final void onFail(String msg) {
        this.submitter.activity.progressDialog.dismiss();
        Toast.makeText(this.submitter.activity.getApplicationContext(), StringHelper.feedbackContent(msg), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSucceed(Object result) {
        DynamicNewestWrapper2 wrapper = (DynamicNewestWrapper2) result;
        Intent data = new Intent();
        data.putExtra("Datas", wrapper.getResponse());
        // setResult runs before finish, because Android only passes back a result that was set
        // before the activity finishes.
        this.submitter.activity.setResult(Activity.RESULT_OK, data);
        this.submitter.activity.progressDialog.dismiss();
        this.submitter.activity.finish();
        UIHelper.animSwitchActivity(this.submitter.activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
