/*
 * Fills the circle detail header once the loupan info arrives, then starts loading the feed. On
 * success it stores the info on the activity, closes the loading dialog, shows the attention
 * section, loads the image, and writes the name and attention count. It then sets the follow
 * button text and circleHouse from the isAttention flag. Only after all of that does it call
 * loadHouseDynamics, so the feed request follows a successful info load; a failure only closes the
 * dialog and shows a toast.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.model.entity.LoupanInfoWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class LoupanInfoCallback
    implements Callback
{

    final CircleDetailActivity activity;

    LoupanInfoCallback(CircleDetailActivity detailActivity)
    {
        super();
        activity = detailActivity;
    }

    @Override
    public final void onFail(String message)
    {
        activity.loadingDialog.cancel();
        UiUtils.showToast((Context)activity.hostActivity, "\u52A0\u8F7D\u5931\u8D25\uFF0C\u8BF7\u4E0B\u62C9\u5237\u65B0");
    }

    @Override
    public final void onSucceed(Object result)
    {
        LoupanInfoWrapper wrapper = (LoupanInfoWrapper)result;
        activity.loupanInfo = wrapper.getResponse();
        activity.loadingDialog.cancel();
        activity.attentionLayout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(activity.loupanInfo.getLoupanImage()), activity.loupanImageView, activity.imageOptions);
        activity.loupanNameView.setText(activity.loupanInfo.getLoupanName());
        // The attention count is turned into a string before it is set on the view.
        activity.priceView.setText((new StringBuilder()).append(activity.loupanInfo.getAttentionCount()).toString());
        TextView titleView = activity.headerTitleView;
        String label;
        // The button shows the unfollow label when the circle is already followed, otherwise the
        // follow label.
        if (activity.loupanInfo.isIsAttention())
        {
            label = "\u53D6\u6D88\u5173\u6CE8";
        } else
        {
            label = "\u5173\u6CE8";
        }
        titleView.setText(label);
        activity.circleHouse.setIsAttention(activity.loupanInfo.isIsAttention());
        CircleDetailActivity.loadHouseDynamics(activity);
    }
}
