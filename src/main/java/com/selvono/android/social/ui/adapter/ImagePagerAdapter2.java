/*
 * Pages a fixed list of views in a ViewPager, with each page an ImageView filled from the URL at
 * the same index. instantiateItem adds the page view and starts its image load. destroyItem
 * removes that view again, and the view itself serves as the page key. No pager state is saved or
 * restored.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;

import java.util.List;

public final class ImagePagerAdapter2 extends PagerAdapter {

    /**
     * Each entry must be an ImageView, since instantiateItem casts it.
     */
    public List<View> pages = null;
    private Activity activity;
    /**
     * Matched to pages by index, so it needs at least as many entries as pages.
     */
    private List<String> imageUrls;

    public ImagePagerAdapter2(Activity activity, List<View> list,
            List<String> imageUrls) {
        this.pages = list;
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity is enough because instantiateItem returns the page view itself as the key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position), 0);
        // The same view object is reused whenever this position is instantiated again.
        ImageView imageView = (ImageView) pages.get(position);
        // Options are built for each page: a stub while loading, one drawable for an empty URL or
        // a failure, exact scaling, RGB_565 and disk caching only.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.stb_image_large)
                .showImageForEmptyUri(R.drawable.stb_image_large_2)
                .showImageOnFail(R.drawable.stb_image_large_2)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc()
                .build();
        ImageLoader.getInstance().displayImage(imageUrls.get(position),
                imageView, options);
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves nothing, which matches the empty restoreState below.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
