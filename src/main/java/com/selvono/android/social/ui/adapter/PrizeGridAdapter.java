/*
 * Shows prizes as grid cells with a square image, name and score, and opens a prize's detail
 * screen on click, passing sourceTag along. Each bind recomputes the cell size from the screen
 * width and attaches a listener for the prize now in that cell.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public final class PrizeGridAdapter extends BaseAdapter
{
	Activity activity;
	ImageLoader imageLoader = ImageLoader.getInstance();
	List<UserPrize> prizes = new ArrayList();
	String sourceTag;
	/**
	 * Half the screen width, recomputed in every getView call before the image is sized.
	 */
	float halfWidth;
	DisplayImageOptions imageOptions;

	public PrizeGridAdapter(Activity activity, List<UserPrize> prizes, String tag)
	{
		this.activity = activity;
		this.prizes = prizes;
		
		this.sourceTag = tag;
		
		this.imageOptions = new DisplayImageOptions.Builder()
    	.showStubImage(2130839133)
    	.showImageForEmptyUri(2130839132)
    	.showImageOnFail(2130839132)
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
    	.cacheInMemory(true)
    	.cacheOnDisc(true)
		.build();   
		
	}
	public final int getCount() 
	{
		return this.prizes.size();
	}
	public final Object getItem(int position) 
	{
		return this.prizes.get(position);
	}
	public final long getItemId(int position) 
	{
		return position;
	}
	final public View getView(int position, View convertView, ViewGroup parent)
	{
		this.halfWidth = (UiUtils.getScreenWidth(this.activity) / 2);
		UserPrize prize = (UserPrize)getItem(position);
		// Given rows are reused, but their views are found again on each bind, since there is no
		// holder.
		if(convertView==null)
		{
			convertView = LayoutInflater.from(this.activity).inflate(2130903512, null);
		}
		
		ImageView imageView = (ImageView)convertView.findViewById(2131233284);
		// The square's side is halfWidth minus 15, so a 1080-wide screen gives 540 and a 525 px
		// square.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(-15.0F + this.halfWidth),(int)(-15.0F + this.halfWidth));
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		
		((TextView)convertView.findViewById(R.id.txtname)).setText(prize.getName());
		
		((TextView)convertView.findViewById(R.id.txtmoney)).setText(new StringBuilder(String.valueOf(prize.getScore())).toString());
		this.imageLoader.displayImage(UIHelper.getNormalUrl(prize.getImageUrl()), imageView, this.imageOptions);
		
		// A new listener on each bind captures the prize now in this cell.
		convertView.setOnClickListener(new PrizeItemClickListener(this, prize));
		return convertView;
	}
	/**
	 * Position 0 reports type 1, and every other position reports type 0.
	 */
	public final int getItemViewType(int position)
	{
		return position == 0 ? 1 : 0;
	}
}
