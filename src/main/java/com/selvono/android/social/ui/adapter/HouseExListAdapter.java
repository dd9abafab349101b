/*
 * Shows HouseEx entries in the shared house row layout through ViewBindingArrayAdapter. The order
 * of getViewIds fixes the slot indices that bindView uses: 0 image, 1 title, 2 distance, 3 price,
 * 4 address, 5 price icon. Each bind loads the small image with placeholder options and fills in
 * the text with fallbacks. The price is cut at its last dot, and missing or "0.00" prices show a
 * not-open string with the icon hidden.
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
import com.selvono.android.social.model.entity.HouseEx;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class HouseExListAdapter extends ViewBindingArrayAdapter{
	private int mode = -1;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	Activity activity;
	public HouseExListAdapter(Activity activity) {
		super(activity, R.layout.item_house_layout);
		this.activity = activity;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_pic_small)
		.showImageForEmptyUri(R.drawable.default_pic_small_empty)
		.showImageOnFail(R.drawable.default_pic_small_empty)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
		.cacheOnDisc(true).build();
		
		
		setItems((Collection)null);
	}
	
	 @Override
	    protected int[] getViewIds() {
		 // Slot indices used by findImageView, setText and findView in bindView follow this
		 // array's order.
		 return new int[]{R.id.widget_image, R.id.widget_text_title, R.id.widget_text_distance, R.id.widget_text_price, R.id.widget_text_address,R.id.widget_image_dollar};
	    }
	 
	    @Override
	    protected void bindView(int position, Object itemObject) {
	    	HouseEx item =(HouseEx)itemObject;
	    	String imgUrl = UIHelper.getSmallUrl(item.getLoupanImage(), true);
	    	ImageView img = findImageView(0);
	    	if(imageLoader!=null){
	    		imageLoader.displayImage(imgUrl, img, displayOptions);
	    	}
	    	// The image view's tag holds the bound position.
	    	findImageView(0).setTag(position);
	    	setText(1, item.getLoupanName());
	    	// A distance of -1 falls back to the unknown-distance string.
	    	if(item.getDistance()!=-1 && !"".equals(item.getDistance())){
	    		setText(2, UIHelper.parseDistanceToSimpleword(item.getDistance()));
	    	}else{
	    		setTextResource(2, R.string.house_distance_unknow);
	    	}
	    	String price = item.getPrice();
	    	// null, "", "null" and "0.00" all count as no price. Otherwise the text before the
	    	// last dot is shown, so "1200.50" becomes "1200" and "1200" stays as is.
	    	if (price != null && !"".equals(price) && !"null".equals(price) && !"0.00".equals(price)) {
				int p = price.lastIndexOf(".");
				setText(3, p != -1 ? price.substring(0, p) : price);
				findView(5).setVisibility(View.VISIBLE);
			} else {
				setText(3, activity.getString(R.string.price_not_open));
				findView(5).setVisibility(View.GONE);
			}
	    	
	    	 // A missing address falls back to the house_distance_unknow string.
	    	 String address = UiUtils.valueOrDefault(item.getAddress(),
	                 activity.getResources().getString(R.string.house_distance_unknow));
	         setText(4, address);
	    }
	    
	    public void setMode(int mode){
	    	this.mode = mode;
	    }
	    
}
