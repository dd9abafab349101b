/*
 * Handles the reply to a follow request on the circle detail screen. On success it shows a message
 * built around the loupan name and changes the header button text to its unfollow label. It also
 * marks both circleHouse and loupanInfo as attended, so the two copies of the state agree.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class FollowCallback2
    implements Callback
{

    final CircleDetailActivity activity;

    FollowCallback2(CircleDetailActivity detailActivity)
    {
        super();
        activity = detailActivity;
    }

    @Override
    public final void onFail(String message)
    {
        // Errors are shown as a plain short toast carrying the server message.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSucceed(Object result)
    {
        MessageDialogs.showMessage(activity, (new StringBuilder("\u6210\u529F\u5173\u6CE8")).append(activity.loupanInfo.getLoupanName()).append("\u5708\u5B50").toString());
        activity.headerTitleView.setText("\u53D6\u6D88\u5173\u6CE8");
        activity.circleHouse.setIsAttention(true);
        activity.loupanInfo.setIsAttention(true);
    }
}
