/*
 * Handles the reply to an attention request from the house detail screen. Both outcomes clear the
 * activity's pending flag and hide its overlays, and only success marks the house as under
 * attention.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class AttentionCallback2
    implements Callback
{

    AttentionCallback2(HouseDetail2Activity detailActivity)
    {
        activity = detailActivity;
    }

    public void onFail(String message)
    {
        activity.attentionPending = false;
        activity.hideAll();
        UiUtils.showToastOnUiThread(activity, message);
    }

    /**
     * On success the button, the model flag and a fixed toast are all updated together, so the
     * view and the data agree.
     */
    public void onSucceed(Object result)
    {
        activity.attentionPending = false;
        activity.updateAttentionButton(true);
        activity.houseDetail.setIsAttention(true);
        activity.hideAll();
        UiUtils.showToastOnUiThread(activity, "\u5173\u6CE8\u697C\u76D8\u6210\u529F");
    }

    final HouseDetail2Activity activity;
}
