/*
 * OK handler for the report-done alert: reaches the activity through two owner links, dismisses
 * activity.actionDialog and then finishes the person-info activity.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ReportDoneClickListener implements DialogInterface.OnClickListener {
    final ReportResultCallback owner;

    ReportDoneClickListener(ReportResultCallback owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.actionDialog.dismiss();
        owner.owner.activity.finish();
    }
}
