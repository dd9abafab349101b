/*
 * Fills rows of one layout from HouseEx entries through the ViewBindingArrayAdapter base.
 * getViewIds supplies a row's views, and bindView fills them by index for the entry at a position.
 * Each view bindView changes is set on both branches, so a recycled row keeps nothing from an
 * earlier entry. The constructor prepares the image loader and options and starts with no items.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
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

public final class HouseListAdapter4 extends ViewBindingArrayAdapter
{
	private int itemType = -1;
	Activity activity;
	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;
	
	@Override
	protected final int[] getViewIds() 
	{
		// There are twelve entries, and bindView refers to them by indexes 0 to 11, so keep this
		// order in step with those indexes.
		return new int[] {
			R.id.nearby_trends_item_loupan_name,
			R.id.nearby_trends_item_loupan_distance,
			R.id.nearby_trends_item_loupan_cover,
			R.id.nearby_trends_item_loupan_price, 
			R.id.nearby_trends_item_loupan_status, 
			2131233807,
			R.id.nearby_trends_item_loupan_address,
			R.id.nearby_trends_item_loupan_tip,
			2131233735,
			2131233736,
			R.id.nearby_trends_item_loupan_tag_tv,
			2131233082 
		};
	}
	@Override
	protected final void bindView(int position, Object itemData) 
	{
		final HouseEx entry = (HouseEx)itemData;
	    this.findView(8).setVisibility(View.GONE);
		setText(0, entry.getLoupanName());
		// A distance of -1 means no value and shows the not-available string instead.
		if (entry.getDistance() != -1D && !"".equals(entry.getDistance()))
		{
			setText(1, UIHelper.parseDistanceToSimpleword(entry.getDistance()));
		}
		else
		{
			setTextResource(1, R.string.not_available);
		}
		
		String houseImage = UIHelper.getSmallUrl(entry.getLoupanImage(), false);
		ImageView imageView = findImageView(2);
		if (imageLoader != null)
		{
			imageLoader.displayImage(houseImage, imageView, imageOptions);
		}
		
		if(TextUtils.isEmpty(entry.getPrices()))
		{
			setTextResource(3, R.string.undetermined);
		}
		else
		{
			String price = entry.getPrice();
			// The part from the last dot onward is dropped, so "12500.00" becomes "12500" before
			// the unit is appended. A price without a dot is kept whole.
			int dotPos = price.lastIndexOf(".");
			if (dotPos != -1)
			{
				price = price.substring(0, dotPos);
			}
			
			setText(3, price + entry.getPriceUnit()); 
		}
		
		// The count is written only when it is positive. Zero or negative clears the view's text.
		if (entry.getDynamicCount() > 0)
		{
			setText(5, String.valueOf(entry.getDynamicCount()));
		}
		else
		{
			setText(5, "");
		}
		setText(6, UiUtils.valueOrDefault(entry.getAddress(), activity.getResources().getString(R.string.not_available)));
		setText(7, UiUtils.valueOrDefault(entry.getNotes(), activity.getResources().getString(R.string.not_available)));
		// The tag view shows only for a non-null, non-empty tag and is hidden otherwise, so
		// recycled rows drop an old tag.
		if(entry.getHouseTag()!=null&&!"".equals(entry.getHouseTag()))
		{
			this.findView(10).setVisibility(View.VISIBLE);
			setText(10,entry.getHouseTag());
		}else
		{
			this.findView(10).setVisibility(View.GONE);
		}
	    // The last view shows only when recommend equals 2.
	    this.findView(11).setVisibility(entry.getRecommend() == 2 ? View.VISIBLE : View.GONE);
	}
	public HouseListAdapter4(Activity activity)
	{
		super(activity, 2130903667);
		this.activity = activity;
		this.imageLoader = ImageLoader.getInstance();
		
	    // Cover options use one drawable as a stub while loading and another for an empty URI or
	    // failure. RGB_565 and the disk cache keep memory use down.
	    this.imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(2130839133)
		.showImageForEmptyUri(2130839132)
		.showImageOnFail(2130839132)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheOnDisc()
		.build();
		
		setItems((Collection)null);
	}
}
