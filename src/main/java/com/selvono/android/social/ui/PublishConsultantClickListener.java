/*
 * Click handler for the consultant publish screen, run through the handleClick method of the
 * statistics click base class. Back defers to the activity's back handling. Forward submits only
 * when loupanId is non-zero and the trimmed, linefeed-filtered text is not empty. It then opens a
 * wait dialog stored on the activity, records a publish event and sends the text through the group
 * store with a submit callback.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.StatisticsClickListener;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class PublishConsultantClickListener extends StatisticsClickListener {
    final PublishConsultantActivity activity;

    PublishConsultantClickListener(PublishConsultantActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleClick(View v) {
        switch (v.getId()) {
            case R.id.textview_back:
                this.activity.onBackPressed();
                return;
            case R.id.textview_forward:
                if (this.activity.loupanId != 0) {
                    String content = StringHelper.filterSpareLinefeed(this.activity.contentEdit.getText().toString().trim());
                    if (!TextUtils.isEmpty(content)) {
                        // The dialog is kept in progressDialog because the submit callback
                        // dismisses it there on both success and failure.
                        this.activity.progressDialog = UIHelper.show4Wait(this.activity, 2, "正在发送,请稍候...", true, null);
                        EventStatistics.umengStatistics(EventStatistics.EventEnum.publishDynamic);
                        // The callback receives this listener, not the activity, and reaches the
                        // activity through the listener's activity field.
                        ModelManager.getInstance().getGroupStore().getNewestDynamicsFiltered(this.activity, new PublishConsultantSubmitCallback(this), content, this.activity.loupanId, null, null, null, null, 0);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
