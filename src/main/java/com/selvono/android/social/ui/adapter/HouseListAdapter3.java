/*
 * Binds a compact house row that shows only the thumbnail and the development name. It follows the
 * same ViewBindingArrayAdapter pattern as the detailed house list: the constructor passes the
 * houses to setItems, and bindView fills each row by view index.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class HouseListAdapter3 extends ViewBindingArrayAdapter {
    
  private ImageDisplayListener loadListener = new ImageDisplayListener();
  private ImageLoader imageLoader;
  /**
   * A single drawable covers loading, an empty URL and a failed load. Images are cached on disk
   * but not in memory, and they are decoded as RGB_565.
   */
  private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(2130838516)
		.showImageForEmptyUri(2130838516)
		.showImageOnFail(2130838516)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)
		.cacheOnDisc()
		.build();
  
  @Override protected int[] getViewIds() {
    // bindView uses index 0 for the thumbnail and index 1 for the name text, in this order.
    return new int[] { 2131230943, 2131230942};
  }
  public HouseListAdapter3(Context context, Collection<House> arr) {
	super(context, 2130903623);
	this.imageLoader = ImageLoader.getInstance();
	setItems(arr);
  }

  @Override protected void bindView(int position, Object item) {
	House house = ((House)item);
    
	String url = UIHelper.getSmallUrl(house.getLoupanImage(),true);

    ImageView imageView = this.getItemView(0);
    if(imageLoader!=null){
	imageLoader.displayImage(url, imageView , displayOptions,loadListener);
    }
	// The thumbnail's tag is reset to the current row position each time the row is bound.
	this.getItemView(0).setTag(position);
	setText(1, house.getLoupanName());
  }

}
