/*
 * Fills the points screen from a detail response. It shows the score followed by a label in two
 * colours, the nickname and the avatar, then reveals the content and rules. A failed request
 * switches the screen to its error state.
 */
package com.selvono.android.social.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.JiFenDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class HouseMoneyLoadCallback implements Callback {

    private final ActivityHouseMoney activity;

    HouseMoneyLoadCallback(ActivityHouseMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        JiFenDetailWrapper response = (JiFenDetailWrapper) result;
        // A null response leaves the screen unchanged: neither the content nor the error view is
        // shown.
        if (response != null) {
            activity.detail = response.getResponse();
            SpannableString s = new SpannableString(String.valueOf(activity.detail.getScore())
                    + activity.getResources().getString(R.string.integral_detail_name_label));
            // Colours the score digits only, from 0 to the length of the score text.
            s.setSpan(new ForegroundColorSpan(activity.getResources().getColor(
                    R.color.painting_money)), 0, String.valueOf(activity.detail.getScore()).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colours the label, from the end of the score text to the end of the whole string.
            // With a score of 120, the first span covers 0 to 3 and this span covers 3 to the end.
            s.setSpan(new ForegroundColorSpan(activity.getResources().getColor(
                    R.color.baige)), String.valueOf(activity.detail.getScore()).length(), (String
                    .valueOf(activity.detail.getScore())
                    + activity.getResources().getString(R.string.integral_detail_name_label))
                            .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.scoreView.setText(s);
            activity.rankView.setText(activity.detail.getNickName());
            // The avatar is loaded from the small-size URL that UIHelper.getSmallUrl derives from
            // the icon.
            ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(activity.detail.getIcon(), true), activity.iconView,
                    activity.displayOptions);
            // showContent runs before showRules, and both are reached only after every field has
            // been filled.
            activity.showContent();
            activity.showRules();
        }
    }

    @Override
    public void onFail(String error) {
        activity.showError();
    }
}
