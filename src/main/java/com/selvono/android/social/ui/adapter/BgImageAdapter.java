/*
 * Backs a grid of background images: each BgImageEntity becomes one square ImageView whose side
 * comes from the album_grid_column_width dimension. The image is filled through the shared
 * ImageLoader with the small-size URL that UIHelper.getSmallUrl builds. The constructor fixes the
 * size and the display options once, and getView reuses a recycled view when the grid passes one
 * back.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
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
import com.selvono.android.social.model.entity.BgImageEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public final class BgImageAdapter extends BaseAdapter {

   public BgImageAdapter(Context context, ArrayList<BgImageEntity> images) {
      this.context = context;
      this.images = images;
      // Read once in pixels; getView truncates it to int for both width and height, so a 120.7 px
      // dimension gives 120 by 120 cells.
      this.imageSize = this.context.getResources().getDimension(R.dimen.album_grid_column_width);

      DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
      // One loading drawable covers the stub, empty-URI and failure cases; RGB_565 stores two
      // bytes per pixel against four for ARGB_8888, and both the disk and memory caches are on.
      builder.showStubImage(R.drawable.ope_album_loading_1).showImageForEmptyUri(R.drawable.ope_album_loading_1)
            .showImageOnFail(R.drawable.ope_album_loading_1).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc()
            .cacheInMemory();
      this.displayOptions = builder.build();
   }

   Context context;

   DisplayImageOptions displayOptions;

   ImageLoader imageLoader = ImageLoader.getInstance();

   ArrayList<BgImageEntity> images;

   float imageSize;

   @Override
   public int getCount() {
      return this.images.size();
   }

   private BgImageEntity getImage(int position) {
      return this.images.get(position);
   }

   @Override
   public Object getItem(int position) {
      return this.getImage(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View view, ViewGroup viewGroup) {
      BgImageEntity image = this.getImage(position);
      ImageView imageView = null;
      if (view == null) {
         imageView = new ImageView(this.context);
         imageView.setFocusable(false);
         imageView.setFocusableInTouchMode(false);
         imageView.setLayoutParams(new AbsListView.LayoutParams((int) imageSize, (int) imageSize));
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      } else {
         imageView = (ImageView) view;
      }
      // The position tag is set on every bind, so a recycled view reports its current position
      // rather than the one it was created for.
      imageView.setTag(position);
      this.imageLoader.displayImage(UIHelper.getSmallUrl(image.getImage(), true), imageView, displayOptions);
      return imageView;
   }

}
