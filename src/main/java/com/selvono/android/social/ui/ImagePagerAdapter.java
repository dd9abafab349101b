/*
 * PagerAdapter for the prize center banner that shows the host's prebuilt bannerViews. The page
 * count comes from bannerUrls, so bannerViews must hold at least as many views, or instantiateItem
 * indexes past its end. Each page's view is added to the pager when it is created and removed when
 * it is destroyed, and no state is saved or restored.
 */
package com.selvono.android.social.ui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class ImagePagerAdapter extends PagerAdapter {

    final ActivityPrizeCenter host;

    private ImagePagerAdapter(ActivityPrizeCenter center) {
        this.host = center;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor in place of
     * the private one.
     */
    ImagePagerAdapter(ActivityPrizeCenter center, byte unused) {
        this(center);
    }

    @Override
    public final int getCount() {
        return host.bannerUrls.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(View view, final int position) {
        ((ViewPager) view).addView((View) host.bannerViews.get(position));
        return host.bannerViews.get(position);
    }

    @Override
    public final void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader cl) {
    }

    @Override
    public final void finishUpdate(View view) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void startUpdate(View view) {
    }
}
