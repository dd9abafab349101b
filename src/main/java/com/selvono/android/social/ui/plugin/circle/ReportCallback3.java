package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Both outcomes only show a toast; no list or dialog state changes.
 */
final class ReportCallback3
    implements Callback
{

    final CircleDetailActivity activity;

    ReportCallback3(CircleDetailActivity circledetailactivity)
    {
        super();
        activity = circledetailactivity;
    }

    @Override
    public final void onFail(String s)
    {
        // The failure text is shown as received.
        UiUtils.showToastOnUiThread(activity.hostActivity, s);
    }

    @Override
    public final void onSucceed(Object obj)
    {
        UiUtils.showToastOnUiThread(activity.hostActivity, "\u4E3E\u62A5\u6210\u529F");
    }
}
