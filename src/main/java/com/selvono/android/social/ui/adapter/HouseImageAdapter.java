/*
 * Shows at most nine images of a house listing as square thumbnails, each side computed from the
 * screen width, and loads the small-size URL of each image through the shared ImageLoader. Because
 * getCount caps the count, the grid only ever requests positions among the first nine entries of
 * the list.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public final class HouseImageAdapter extends BaseAdapter {

   Activity activity;

   ImageLoader imageLoader = ImageLoader.getInstance();

   List<HouseDetailItemLoupanImages> images = new ArrayList<HouseDetailItemLoupanImages>();

   float imageSize;

   DisplayImageOptions displayOptions;

   public HouseImageAdapter(Activity activity, List<HouseDetailItemLoupanImages> images) {
      this.activity = activity;
      this.images = images;
      // Screen width less 48 dip, split into three cells: on a 1080 px screen where 48 dip is 144
      // px, each side is (1080 − 144) / 3 = 312 px.
      this.imageSize = (UiUtils.getScreenWidth(this.activity) - UiUtils.dipToPx(this.activity, 48.0F)) / 3;
      DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
      // Same placeholder for stub, empty URI and failure; RGB_565 with both disk and memory
      // caches.
      builder.showStubImage(R.drawable.ope_album_loading_1).showImageForEmptyUri(R.drawable.ope_album_loading_1)
            .showImageOnFail(R.drawable.ope_album_loading_1).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc()
            .cacheInMemory();
      displayOptions = builder.build();
   }

   @Override
   public int getCount() {
      // Caps at nine: 4 images give 4 cells, 12 give 9.
      return images.size() <= 9 ? this.images.size() : 9;
   }

   private HouseDetailItemLoupanImages getImageItem(int position) {
      return this.images.get(position);
   }

   @Override
   public Object getItem(int position) {
      return getImageItem(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View view, ViewGroup viewGroup) {
      HouseDetailItemLoupanImages image = this.getImageItem(position);
      ImageView imageView = null;
      if (view == null) {
         imageView = new ImageView(this.activity);
         imageView.setFocusable(false);
         imageView.setFocusableInTouchMode(false);
         imageView.setLayoutParams(new AbsListView.LayoutParams((int) imageSize, (int) imageSize));
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      } else {
         imageView = (ImageView) view;
      }
      // Tag refreshed on every bind so recycled cells report their current position.
      imageView.setTag(position);
      this.imageLoader.displayImage(UIHelper.getSmallUrl(image.getImage(), true), imageView, displayOptions);
      return imageView;
   }

}
