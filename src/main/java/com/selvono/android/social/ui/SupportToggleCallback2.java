/*
 * Applies a confirmed like or unlike to the shared dynamicNewest. The current isSupport value
 * tells which request succeeded, a message dialog reports it, the support count moves by one, the
 * flag is flipped and the counts are refreshed. A failure shows a toast and changes nothing.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class SupportToggleCallback2 implements Callback
{
    final DynamicNewestDetailActivity activity;

    SupportToggleCallback2(DynamicNewestDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object)
    {
        // The flag still holds the state from before the toggle, so true means an unlike just
        // succeeded; for example, a liked item with 5 supports drops to 4.
        if (DynamicNewestDetailActivity.dynamicNewest.isIsSupport())
        {
            MessageDialogs.showMessage(this.activity.activity
                    , "取消赞成功");
            DynamicNewestDetailActivity.dynamicNewest.setSupportNum(DynamicNewestDetailActivity.dynamicNewest.getSupportNum() - 1);
        }
        else
        {
            MessageDialogs.showMessage(this.activity.activity
                    , "赞成功");
            DynamicNewestDetailActivity.dynamicNewest.setSupportNum(DynamicNewestDetailActivity.dynamicNewest.getSupportNum() + 1);
        }
        // Flipped only after the count update, because both branches read the old flag.
        DynamicNewestDetailActivity.dynamicNewest.setIsSupport(!DynamicNewestDetailActivity.dynamicNewest.isIsSupport());
        this.activity.refreshCounts();
    }

    @Override
    public final void onFail(String message)
    {
        Toast.makeText(this.activity.activity.getApplicationContext(),
                message, Toast.LENGTH_SHORT).show();

    }
}
