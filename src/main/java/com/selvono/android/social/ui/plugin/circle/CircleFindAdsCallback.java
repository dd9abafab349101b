/*
 * Receives the advertisement list for CircleFindActivity and wires it into the ads pager. It
 * stores the list, builds the page indicator for its size, attaches a pager adapter and shows the
 * first ad's title. It then installs a CircleFindAdsPageListener so that later page changes update
 * the dots and the title. A failure shows the returned message as a short toast.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.entity.CircleAdsEntity;
import com.selvono.android.social.model.entity.CircleAdsWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.AdvertisementPagerAdapter;

/**
 * 发现-获取广告回调
 */
final class CircleFindAdsCallback implements Callback {

    /**
     * Package-private so that CircleFindAdsPageListener can reach the activity's ads list,
     * indicator and title through this callback.
     */
    final CircleFindActivity activity;

    CircleFindAdsCallback(CircleFindActivity circleFindActivity) {
        activity = circleFindActivity;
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
            // The page listener only reacts to selections, so the first ad's title is set here; an
            // empty list leaves the title untouched.
            CircleAdsEntity organization = activity.adsList.get(0);
            activity.bottomText.setText(organization.getTitle());
        }
        activity.adsPager.setOnPageChangeListener(new CircleFindAdsPageListener(this));
    }

    @Override
    public final void onFail(String failMessage) {
        Toast.makeText(activity.getApplicationContext(), failMessage,
                Toast.LENGTH_SHORT).show();
    }

}
