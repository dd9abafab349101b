/*
 * Turns a tap on one report reason into a report of the selected feed item. The tapped view's id,
 * 0 to 3, picks a reason string from resources. That string is stored in the activity's extraText
 * and passed with selectedIndex to CircleDetailActivity.reportUser; any other id does nothing.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.R;

final class ReportReasonClickListener
    implements android.view.View.OnClickListener
{

    final CircleDetailActivity activity;

    ReportReasonClickListener(CircleDetailActivity circledetailactivity)
    {
        super();
        activity = circledetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Because the switch uses the raw view id, the reason views must carry the ids 0 to 3 for
        // any report to be sent.
        switch (view.getId())
        {
        default:
            break;

        case 0: // '\0'
            activity.extraText = activity.getResources().getString(R.string.group_report_advertisement);
            CircleDetailActivity.reportUser(activity, activity.selectedIndex, activity.extraText);
            break;

        case 1: // '\001'
            activity.extraText = activity.getResources().getString(R.string.report_sex);
            CircleDetailActivity.reportUser(activity, activity.selectedIndex, activity.extraText);
            break;

        case 2: // '\002'
            activity.extraText = activity.getResources().getString(R.string.group_report_pornography);
            CircleDetailActivity.reportUser(activity, activity.selectedIndex, activity.extraText);
            break;

        case 3: // '\003'
            activity.extraText = activity.getResources().getString(R.string.group_report_illegal);
            CircleDetailActivity.reportUser(activity, activity.selectedIndex, activity.extraText);
            break;
        }
    }
}
