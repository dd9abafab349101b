/*
 * Feeds a pager of chat album images, building each page from a layout with a zoomable PhotoView
 * and loading, success and failure indicators. instantiateItem first checks the image loader's
 * disc cache for the normal-size URL. A cached image is shown straight away in the success state,
 * while an uncached one is loaded with ChatAlbumLoadListener and ChatAlbumProgressListener
 * updating the indicators and the progress bar. Taps on any page go through one
 * ChatAlbumTapListener, which forwards them to the callback given to the constructor.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChatAlbumImage;
import com.selvono.android.social.ui.helper.ChatImageCallback;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MMProgressBar;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 
 * @Description 多图浏览页适配器
 */
public final class ChatAlbumPagerAdapter extends PagerAdapter {

    private ArrayList<ChatAlbumImage> images;

    LayoutInflater inflater;

    DisplayImageOptions displayOptions;

    /**
     * Built in a field initializer, before the constructor assigns tapCallback; this works because
     * the listener reads adapter.tapCallback only when a tap happens.
     */
    private PhotoViewAttacher.OnViewTapListener tapListener = new ChatAlbumTapListener(this);

    ImageLoader imageLoader = ImageLoader.getInstance();

    public ChatAlbumPagerAdapter(Context context, ArrayList<ChatAlbumImage> images, ChatImageCallback callback) {
        this.inflater = LayoutInflater.from(context);

        // Shared by the page loads here and by the thumbnail loads in ChatAlbumLoadListener; disc
        // caching lets the cache check in instantiateItem find the image on a later visit.
        displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.app_pic_normal)
                .showImageForEmptyUri(R.drawable.app_pic_normal).showImageOnFail(R.drawable.app_pic_normal)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().build();

        this.images = images;
        tapCallback = callback;
    }

    ChatImageCallback tapCallback;

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a NullPointerException.
        return images == null ? 0 : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        ChatAlbumImage image = images.get(position);

        View imageLayout = inflater.inflate(R.layout.muilti_image_item, view, false);
        PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
        final View successEvent = imageLayout.findViewById(R.id.load_result_success);
        final View loadingEvent = imageLayout.findViewById(R.id.load_progress);
        final View failEvent = imageLayout.findViewById(R.id.load_result_fail);
        final MMProgressBar progressBar = (MMProgressBar) imageLayout.findViewById(R.id.load_progress_bar);
        final ImageView progressImageView = (ImageView) imageLayout.findViewById(R.id.load_progress_image);

        // The cache is keyed by the normal-size URL, the same URL passed to displayImage below, so
        // a hit means the full image is already on disk.
        File file = ImageLoader.getInstance().getDiscCache().get(UIHelper.getNormalUrl(image.getImageUrl()));
        File isFileExists = file.getAbsoluteFile();

        // On a cache hit no listeners are attached, so the success view is shown here and the
        // loading and fail views are hidden by hand.
        if (isFileExists != null && isFileExists.exists()) {
            loadingEvent.setVisibility(View.GONE);
            failEvent.setVisibility(View.GONE);
            successEvent.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(image.getImageUrl()), imageView,
                    displayOptions);
        } else {
            ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(image.getImageUrl()), imageView,
                    displayOptions, new ChatAlbumLoadListener(this, loadingEvent, failEvent, successEvent, image, progressImageView),
                    new ChatAlbumProgressListener(this, progressBar));
        }

        ((MyViewPager) view).addView(imageLayout, 0);

        // The one shared tap listener is set on every page.
        imageView.setOnViewTapListener(tapListener);

        // Returning the layout itself is what lets isViewFromObject compare by identity, and
        // destroyItem removes this same view.
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((MyViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = images.indexOf(object);
        if (index == -1) {
            return POSITION_NONE;
        }
        return index;
    }
}
