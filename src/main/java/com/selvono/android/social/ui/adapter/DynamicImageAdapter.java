/*
 * Shows the images of one Dynamic as square thumbnails in a grid, reading URLs from
 * dynamic.getDynamicImages and loading their small-size form through ImageLoader. Each cell is
 * tagged with its position and shares one click listener, which opens the album viewer at that
 * position, and one long-click listener, which offers to add the image to favorites. Both
 * listeners reach the activity and the dynamic through this adapter's package-visible fields.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.base.ShiftyImageView;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class DynamicImageAdapter extends BaseAdapter {

   public DynamicImageAdapter(FragmentActivity activity, Dynamic dynamic) {
      this.activity = activity;
      this.dynamic = dynamic;
      this.imageUrls = dynamic.getDynamicImages();
      this.imageSize = this.activity.getResources().getDimension(R.dimen.album_grid_column_width);

      DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
      builder.showStubImage(R.drawable.ope_album_loading_1).showImageForEmptyUri(R.drawable.ope_album_loading_1)
            .showImageOnFail(R.drawable.ope_album_loading_1).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
            .considerExifParams(true).cacheOnDisc().cacheInMemory();
      this.displayOptions = builder.build();
   }

   FragmentActivity activity;

   DisplayImageOptions displayOptions;

   Dynamic dynamic;

   /**
    * One instance is shared by all cells; it tells cells apart only by the Integer tag set in
    * getView.
    */
   View.OnClickListener clickListener = new DynamicImageClickListener(this);

   ImageLoader imageLoader = ImageLoader.getInstance();

   List<String> imageUrls;

   View.OnLongClickListener longClickListener = new DynamicImageLongClickListener(this);

   float imageSize;

   @Override
   public int getCount() {
      return this.imageUrls.size();
   }

   private String getImageUrl(int position) {
      return this.imageUrls.get(position);
   }

   @Override
   public Object getItem(int position) {
      return this.getImageUrl(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View view, ViewGroup viewGroup) {
      String url = this.getImageUrl(position);
      ShiftyImageView imageView = null;
      if (view == null) {
         imageView = new ShiftyImageView(this.activity);
         imageView.setFocusable(true);
         imageView.setLayoutParams(new AbsListView.LayoutParams((int) imageSize, (int) imageSize));
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      } else {
         imageView = (ShiftyImageView) view;
      }
      // Tag and listeners are reapplied on each bind, so a recycled view carries its new position
      // to both listeners.
      imageView.setTag(position);
      imageView.setOnClickListener(clickListener);
      imageView.setOnLongClickListener(longClickListener);
      this.imageLoader.displayImage(UIHelper.getSmallUrl(url, true), imageView, displayOptions);
      return imageView;
   }

}
