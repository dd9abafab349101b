/*
 * Receives the advertisement list for CircleHomeActivity and wires it into the ads pager. It
 * stores the list, builds the page indicator for its size, attaches a pager adapter and shows the
 * first ad's title. It then installs a CircleHomeAdsPageListener so that later page changes update
 * the dots and the title. A failure shows the returned message as a short toast.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.entity.CircleAdsEntity;
import com.selvono.android.social.model.entity.CircleAdsWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.AdvertisementPagerAdapter;

/**
 * 买房专区-商圈-获取广告回调
 */
final class CircleHomeAdsCallback implements Callback {

    /**
     * Package-private so that CircleHomeAdsPageListener can reach the activity's ads list,
     * indicator and title through this callback.
     */
    final CircleHomeActivity activity;

    CircleHomeAdsCallback(CircleHomeActivity detailActivity) {
        activity = detailActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSucceed(Object result) {
        CircleAdsWrapper wrapper = ((CircleAdsWrapper) result);

        activity.adsList = wrapper.getResponse();

        int count = activity.adsList.size();
        // 显示分页点
        activity.initPageIndicator(count);
        AdvertisementPagerAdapter<CircleAdsEntity> mAdapter = new AdvertisementPagerAdapter<CircleAdsEntity>(
                activity, activity.adsList);
        activity.adsPager.setAdapter(mAdapter);

        // 显示第一个广告
        if (count > 0) {
            // The listener is attached afterwards and only reacts to selections, so the first
            // title is set directly; an empty list skips this.
            CircleAdsEntity organization = activity.adsList.get(0);
            activity.bottomText.setText(organization.getTitle());
        }
        activity.adsPager.setOnPageChangeListener(new CircleHomeAdsPageListener(this));
    }

    @Override
    public final void onFail(String failMessage) {
        Toast.makeText(activity.getApplicationContext(), failMessage,
                Toast.LENGTH_SHORT).show();
    }

}
