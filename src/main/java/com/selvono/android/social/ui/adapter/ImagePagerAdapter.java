/*
 * Feeds a pager of ImageEntity pictures by path, one zoomable PhotoView per page. Each page is
 * loaded through the shared image loader with the same display options and a single
 * ImageLoadListener shared by all pages. Taps on any page go to ImageTapListener, which forwards
 * them to the callback passed to the constructor. Pages are added to and removed from a
 * MyViewPager, so the adapter must be used with that pager class.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.helper.ChatImageCallback;
import com.selvono.android.social.ui.helper.ImageLoadListener;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public final class ImagePagerAdapter extends PagerAdapter {

    private ArrayList<ImageEntity> entities;

    private LayoutInflater inflater;

    private DisplayImageOptions displayOptions;
    private ImageLoadListener imageListener = new ImageLoadListener();

    /**
     * Created before the constructor body runs, which is fine because tapCallback is read only
     * when a tap arrives.
     */
    PhotoViewAttacher.OnViewTapListener tapListener = new ImageTapListener(this);
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public ImagePagerAdapter(Context context, ArrayList<ImageEntity> entities, ChatImageCallback callback) {
        this.inflater = LayoutInflater.from(context);

        displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.app_pic_normal)
                .showImageForEmptyUri(R.drawable.app_pic_normal).showImageOnFail(R.drawable.app_pic_normal)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().build();

        this.entities = entities;
        tapCallback = callback;
    }

    ChatImageCallback tapCallback;

    @Override
    public int getCount() {
        // A null list makes the pager empty.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        ImageEntity entity = entities.get(position);

        View imageLayout = inflater.inflate(2130903361, view, false);
        PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);

        String path = entity.getPath();
        // The loader is taken from the singleton when the adapter is built; the check only skips
        // loading if it is null.
        if (imageLoader != null) {
            imageLoader.displayImage(path, imageView, displayOptions, imageListener);
        }

        ((MyViewPager) view).addView(imageLayout, 0);

        // The same listener instance is set on every page.
        imageView.setOnViewTapListener(tapListener);

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((MyViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page layout itself, so an identity test matches a page to
        // its key.
        return view == object;
    }

}
