/*
 * Fills the detailed house row from a House: a thumbnail loaded asynchronously by Universal Image
 * Loader, the name, sale status, distance with district, a formatted average price, address, notes
 * and a sale-status badge. The constructor builds one set of display options and hands the
 * collection to setItems. bindView then runs for each row and writes every value through the
 * indexed views listed in getViewIds. Missing text falls back to the not-available string, and a
 * missing or zero price falls back to the undetermined string.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class HouseDetailListAdapter extends ViewBindingArrayAdapter {
    
  private ImageDisplayListener loadListener = new ImageDisplayListener();
  private DisplayImageOptions displayOptions;
  private ImageLoader imageLoader;
  private Context context;

  
  @Override protected int[] getViewIds() {
    // bindView refers to these views by index 0 to 7, matching this array by position, so
    // inserting or reordering ids shifts every index that follows.
    return new int[] { 2131230943, 2131230942, 2131233731,2131230944, 2131233732, 2131233733, 2131233734, 2131233088};
  }

  public HouseDetailListAdapter(Context context, Collection<House> arr) {
	super(context, 2130903624);
	this.context = context;
	this.imageLoader = ImageLoader.getInstance();
    // Images are decoded as RGB_565 and cached both in memory and on disk. One drawable shows
    // while loading, and another shows for an empty URL or a failed load.
    this.displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(2130839133)
			.showImageForEmptyUri(2130839132)
			.showImageOnFail(2130839132)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheOnDisc(true)
			.cacheInMemory(true)
			.build();
	setItems(arr);
  }

  @Override protected void bindView(int position, Object item) {
	House house = ((House)item);
    
	String url = UIHelper.getSmallUrl(house.getLoupanImage(),true);

    ImageView imageView = this.getItemView(0);
    if(imageLoader!=null){
	imageLoader.displayImage(url, imageView , displayOptions,loadListener);
    }
	this.getItemView(0).setTag(position);
	setText(1, house.getLoupanName());
	setText(2,UiUtils.valueOrDefault(house.getSaleStatusName(),context.getResources().getString(R.string.not_available)));
	
	// A null or empty distance shows not-available instead of the simplified distance followed by
	// the district name.
	if(house.getDistance()!=null && !"".equals( house.getDistance())){
	   setText(3, UIHelper.parseDistanceToSimpleword(house.getDistance())+house.getDistrictName());//距离
	}else{
	   setTextResource(3, R.string.not_available);
	}

	
	String price = house.getPrice();//均价
	
	// drop the decimal part of the price
	if(price != null && !"".equals(price)){
		// Only the text after the last dot is cut, so "12000.50" becomes "12000". A value without
		// a dot stays as it is.
		int i = price.lastIndexOf(".");
		if( i != -1){
			price = price.substring(0, i);
		}
	}
	// Null, empty or the literal text "null" all become "0", so the check below treats them like a
	// zero price and shows the undetermined string.
	if(price == null || "".equals(price) || price.equals("null")){
		price = "0";
	}
	String priceUnit = house.getPriceUnit();
	boolean isValidPrice = price != null && !"".equals(price) && !"null".equals(price) && !"0".equals(price);
	// Only the one per-square-meter unit literal is swapped for the short ㎡ suffix. For example,
	// 12000 with that unit shows as 12000 followed by that suffix, while any other unit is
	// appended unchanged.
	String showPrice = isValidPrice?(priceUnit!=null&&priceUnit.equals("元/平方米")? price+"元/㎡" : price + priceUnit)
						 :context.getString(R.string.undetermined);
	setText(4, showPrice);
	
	setText(5, UiUtils.valueOrDefault(house.getAddress(),context.getResources().getString(R.string.not_available)));//地址
	setText(6, UiUtils.valueOrDefault(house.getNotes(),context.getResources().getString(R.string.not_available)));
	View v =getStatusView(7);
	// status badge by sale status id
    int imgId = 2130838761;
    // Sale status ids 1 to 5 each pick their own badge, and any other id keeps the default badge
    // set just above.
    switch(house.getSaleStatusId())
    {
    case 1:
        imgId = 2130838759;
        break;

    case 2:
    	imgId = 2130838752;
        break;

    case 3:
    	imgId = 2130838754;
        break;

    case 4:
    	imgId = 2130838755;
        break;

    case 5:
    	imgId = 2130838751;
        break;

    default:
        break;
    }
	v.setBackgroundResource(imgId);
  }

}
