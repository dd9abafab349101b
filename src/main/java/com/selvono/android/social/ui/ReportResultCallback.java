/*
 * Result handler for the report request started by ReportClickListener; both outcomes dismiss
 * unblockDialog. On success it shows a report-done alert whose OK button finishes the activity
 * through ReportDoneClickListener. On failure it shows a fixed long toast and leaves the screen
 * open.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class ReportResultCallback implements Callback {
    final ReportClickListener owner;

    ReportResultCallback(ReportClickListener owner) {
        this.owner = owner;
    }

    public final void onSucceed(Object result) {
        owner.activity.unblockDialog.dismiss();
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(owner.activity);
        dialogBuilder.setTitle(R.string.btn_text_ok);
        dialogBuilder.setMessage(R.string.msg_report_done);
        dialogBuilder.setPositiveButton(R.string.btn_text_ok, new ReportDoneClickListener(this));
        // Storing the alert in actionDialog lets ReportDoneClickListener dismiss it.
        owner.activity.actionDialog = dialogBuilder.create();
        owner.activity.actionDialog.show();
    }

    public final void onFail(String message) {
        owner.activity.unblockDialog.dismiss();
        Toast.makeText(owner.activity.getApplicationContext(), "举报失败", Toast.LENGTH_LONG).show();
    }
}
