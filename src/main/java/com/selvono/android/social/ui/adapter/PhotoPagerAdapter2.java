/*
 * Pages through a list of image URLs in a ViewPager, with one zoomable PhotoView per page.
 * instantiateItem inflates a page and checks the disc cache for the URL. It either shows the
 * cached image at once or starts a download whose PhotoLoadingListener and PhotoProgressListener
 * drive the page's overlays and progress bar. Every page shares one tap listener that forwards
 * taps to the optional ChatImageCallback. The page object is the inflated layout itself, which
 * isViewFromObject and destroyItem rely on.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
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
import com.selvono.android.social.ui.helper.ChatImageCallback;
import com.selvono.android.social.ui.widget.MMProgressBar;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public final class PhotoPagerAdapter2 extends PagerAdapter {
    private PhotoViewAttacher.OnViewTapListener tapListener;
    Activity activity;
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;
    LayoutInflater inflater;
    List<String> pictures;
    /**
     * May be null, and PhotoTapListener2 checks for that before calling it.
     */
    ChatImageCallback tapCallback;

    public PhotoPagerAdapter2(Activity activity, List<String> pictures, ChatImageCallback tapCallback) {
        this.tapListener = new PhotoTapListener2(this);
        this.imageLoader = ImageLoader.getInstance();

        this.inflater = activity.getLayoutInflater();

        // Caches on disc only, with no memory cache, and RGB_565 uses half the memory per pixel of
        // ARGB_8888 for large photos.
        this.displayOptions = new DisplayImageOptions.Builder().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).build();
        this.pictures = pictures;
        this.activity = activity;
        this.tapCallback = tapCallback;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (this.pictures == null) {
            return 0;
        }
        return this.pictures.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        String imageUrl = this.pictures.get(position);

        View imageLayout = this.inflater.inflate(R.layout.photo_image, view, false);

        final PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
        final View completeBtnV = imageLayout.findViewById(R.id.btn_complete_view);
        final View loadingBtnView = imageLayout.findViewById(R.id.btn_loading_view);
        final View failBtnView = imageLayout.findViewById(R.id.btn_fail_view);
        final MMProgressBar progressBar = (MMProgressBar) imageLayout.findViewById(R.id.image_loading_progress);
        final ImageView forgroundV = (ImageView) imageLayout.findViewById(R.id.img_image_foreground);

        // Finds the file the disc cache uses for this URL; whether it exists decides if a download
        // with overlays and progress is needed.
        File cacheFile = ImageLoader.getInstance().getDiscCache().get(imageUrl).getAbsoluteFile();
        if (cacheFile == null || !cacheFile.exists()) {
            this.imageLoader.displayImage(imageUrl, imageView, this.displayOptions,
                    new PhotoLoadingListener(this, loadingBtnView, failBtnView, completeBtnV, imageUrl, forgroundV),
                    new PhotoProgressListener(this, progressBar));
        } else {
            // A cached image skips the loading overlay and shows the complete state straight away.
            loadingBtnView.setVisibility(View.GONE);
            failBtnView.setVisibility(View.GONE);
            completeBtnV.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(imageUrl, imageView, this.displayOptions);
        }

        ((MyViewPager) view).addView(imageLayout, 0);
        // One shared tap listener serves every page.
        imageView.setOnViewTapListener(this.tapListener);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((MyViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Looks the page object up in pictures; when it is absent, POSITION_NONE makes the pager
        // drop that page and rebuild it on the next data change.
        int location = this.pictures.indexOf(object);
        if (location == -1) {
            return POSITION_NONE;
        }
        return location;
    }

}
