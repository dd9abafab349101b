/*
 * Reports the result of a report request on the circle detail screen with toasts posted to the UI
 * thread: the server message on failure and a fixed confirmation text on success.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class ReportCallback3
    implements Callback
{

    final CircleDetailActivity activity;

    ReportCallback3(CircleDetailActivity detailActivity)
    {
        super();
        activity = detailActivity;
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToastOnUiThread(activity.hostActivity, message);
    }

    @Override
    public final void onSucceed(Object result)
    {
        UiUtils.showToastOnUiThread(activity.hostActivity, "\u4E3E\u62A5\u6210\u529F");
    }
}
