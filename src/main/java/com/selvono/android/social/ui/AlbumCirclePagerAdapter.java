/*
 * Pages through a list of image URLs for AlbumCircleActivity, with one zoomable PhotoView page per
 * URL. Each page loads a small thumbnail URL into a thumbnail view and the normal-size URL into
 * the PhotoView, and AlbumCircleImageLoadingListener swaps them when the full image arrives. A tap
 * goes to the activity's tapListener. A long press opens a one-item action sheet whose save entry
 * writes the shown bitmap out and reports through saveCallback. The container is cast to
 * MyViewPager when pages are added and removed.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片列表适配器,长按可保存图片
 *
 */
public final class AlbumCirclePagerAdapter extends PagerAdapter {

    final AlbumCircleActivity activity;
    /**
     * Shared by the save action of every page, so one callback reports all save results.
     */
    Callback<Uri> saveCallback = new AlbumCircleSaveCallback(this);
    LayoutInflater inflater;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    /**
     * Holds the list passed to the constructor; a null list gives a count of zero pages.
     */
    ArrayList<String> imageUrls;

    public AlbumCirclePagerAdapter(AlbumCircleActivity activity, ArrayList imageList) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        imageLoader = ImageLoader.getInstance();
        // RGB_565 uses two bytes per pixel instead of four, EXACTLY scales to the target view
        // size, and loaded images are cached on disk.
        displayOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().build();
        imageUrls = imageList;
    }

    @Override
    public int getCount() {
        return this.imageUrls == null ? 0 : this.imageUrls.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((MyViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view, because instantiateItem returns that view itself as
        // the page object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated with attachToRoot false, so the layout is added to the pager explicitly further
        // down.
        View imageLayout = this.inflater.inflate(R.layout.profile_image, view, false);
        PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
        final ImageView thumbImage = (ImageView) imageLayout.findViewById(R.id.thumb_image);
        final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
        // The thumbnail is requested first from the small URL, so the page shows something while
        // the normal-size image loads.
        imageLoader.displayImage(UIHelper.getSmallUrl(this.imageUrls.get(position), true), thumbImage, displayOptions);
        String url = UIHelper.getNormalUrl(this.imageUrls.get(position));
        if (imageLoader != null) {
            imageLoader.displayImage(url, imageView, displayOptions, new AlbumCircleImageLoadingListener(this, spinner, imageLayout, imageView, thumbImage));
        }
        ((MyViewPager) view).addView(imageLayout, 0);
        imageView.setOnViewTapListener(activity.tapListener);
        // Each page gets its own long-click listener so the save action reads this page's
        // PhotoView.
        imageView.setOnLongClickListener(new AlbumCircleLongClickListener(this, imageView));
        return imageLayout;
    }

    /**
     * Shows the action sheet under the tag operate and builds it only when no fragment with that
     * tag exists. A found sheet keeps the listener it was created with.
     */
    void showOperateMenu(View.OnClickListener listener) {
        ContactActionSheet fragment = (ContactActionSheet) activity.getSupportFragmentManager().findFragmentByTag("operate");
        if (fragment == null) {
            final List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> item = new HashMap<String, String>();
            // The item id is the item_first resource id as a string, the same id
            // AlbumCircleSaveClickListener switches on.
            item.put("id", String.valueOf(R.id.item_first));
            item.put("name", activity.getResources().getString(R.string.save));
            items.add(item);
            fragment = ContactActionSheet.newInstance(activity, items, listener);
        }
        // Runs pending fragment transactions first so that isAdded also reflects a show that is
        // still queued, which keeps the same sheet from being shown twice.
        activity.getSupportFragmentManager().executePendingTransactions();
        if (!fragment.isAdded()) {
            fragment.show(activity.getSupportFragmentManager(), "operate");
        }
    }

}
