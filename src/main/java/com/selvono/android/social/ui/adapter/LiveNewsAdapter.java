/*
 * Binds ScreenLiveNews items to list rows, showing a relative date text, the content, and the
 * first image of each item as a thumbnail loaded asynchronously through Universal Image Loader.
 * The display options are built once in the constructor and reused for every row.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ScreenLiveNews;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class LiveNewsAdapter extends ViewBindingArrayAdapter {
    private Activity activity;
    private Collection<ScreenLiveNews> newsList;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public LiveNewsAdapter(Activity activity, Collection<ScreenLiveNews> newsList) {
        super(activity, 2130903647);
        this.activity = activity;
        this.newsList = newsList;

        this.imageLoader = ImageLoader.getInstance();

        // A stub image shows while loading, and a fallback image shows when the URI is empty or
        // loading fails. RGB_565 uses two bytes per pixel instead of four, and results are cached
        // in memory and on disk.
        this.displayOptions = new DisplayImageOptions.Builder()
            .showStubImage(2130839133)
            .showImageForEmptyUri(2130839132).showImageOnFail(2130839132)
            .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
            .cacheOnDisc(true).cacheInMemory(true)
            .build();
        setItems(this.newsList);
    }

    @Override
    protected final int[] getViewIds() {
        return new int[] { 2131233782, 2131233783, 2131232885, R.id.nickName, R.id.time, 2131231154, 2131233784,
                2131233785, 2131233782, 2131233782, 2131233782, 2131233782, 2131233782 };
    }

    @Override
    protected final void bindData(int position, Object data) {
        ScreenLiveNews liveNews = (ScreenLiveNews) data;
        // The T separator of an ISO-style timestamp is replaced by a space before UIHelper turns
        // it into display text.
        String dateString = liveNews.getAddDate().replaceAll("T", " ");
        bindView(4, UIHelper.dateToJRTTChineseString(activity, dateString));
        bindView(5, liveNews.getContent());
        // Only the first URL is displayed, after UIHelper.getNormalUrl maps it. With no images the
        // thumbnail view is hidden, so a recycled row does not show an older picture.
        if (liveNews.getImageUrlList() != null && liveNews.getImageUrlList().size() > 0) {
            findImageView(6).setVisibility(View.VISIBLE);
            String thumb = liveNews.getImageUrlList().get(0);
            ImageView thumbView = findImageView(6);
            if (imageLoader != null) {
                imageLoader.displayImage(UIHelper.getNormalUrl(thumb), thumbView, displayOptions);
            }
        } else {
            findImageView(6).setVisibility(View.GONE);
        }
    }
}
