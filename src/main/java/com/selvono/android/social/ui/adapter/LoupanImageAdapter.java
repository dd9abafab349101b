/*
 * Grid adapter for loupan images. Each cell shows a thumbnail sized from half the screen width, a
 * description, a selection checkbox and a support counter. CheckChangeListener keeps checkedImages
 * in step with the boxes, and ImageClickListener2 opens the gallery. SupportClickListener5 sends a
 * support toggle whose callback updates the image and calls updateSupport. These helpers read the
 * package-visible activity, images and supportView fields directly.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LoupanImageAdapter extends BaseAdapter {

	Activity activity;
	/**
	 * Replaced by the constructor's list, which SupportCallback2 then changes in place.
	 */
	List<HouseDetailItemLoupanImages> images = new ArrayList<HouseDetailItemLoupanImages>();
	/** ImageLoader */
	ImageLoader imageLoader = ImageLoader.getInstance();
	/** DisplayImageOptions */
	DisplayImageOptions imageOptions;
	/**
	 * Maps each position to the checkbox last bound for it. Recycled cells reuse a checkbox, so
	 * several positions can map to the same box.
	 */
	private HashMap<Integer, CheckBox> checkBoxes = new HashMap<Integer, CheckBox>();
	/**
	 * Overwritten on every getView, so it points at the support view of the cell bound most
	 * recently.
	 */
	TextView supportView;
	public ArrayList<HouseDetailItemLoupanImages> checkedImages = new ArrayList<HouseDetailItemLoupanImages>();	
	private HashMap tempMap = new HashMap();
	float itemWidth;
	
	public LoupanImageAdapter(Activity activity,
			List<HouseDetailItemLoupanImages> images) {

		this.activity = activity;
		this.images = images;
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(2130839133)
				.showImageForEmptyUri(2130839132)
				.showImageOnFail(2130839132)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
				.cacheOnDisc(true).build();
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		itemWidth = UiUtils.getScreenWidth(activity) /2;
		HouseDetailItemLoupanImages image = (HouseDetailItemLoupanImages) getItem(position);
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.item_loupan_image_grid, null);
		}

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.img_check);
		checkBoxes.put(position, checkBox);
		// A new listener replaces the previous position's one on every bind, so a recycled box
		// acts on this position's image.
		checkBox.setOnCheckedChangeListener(new CheckChangeListener(this,checkBox, image));
		
		supportView = (TextView) view.findViewById(R.id.support_txt_tips);
		
		// loupan_thumbnail
		ImageView thumbnail = (ImageView) view
				.findViewById(R.id.loupan_thumbnail);
		// Square thumbnail 15 pixels smaller than half the screen width. On a 720-pixel screen,
		// itemWidth is 360 and each side is 345.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (itemWidth-15.0f), (int) (itemWidth-15.0f));
		thumbnail.setLayoutParams(params);
		thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
		thumbnail.setOnClickListener(new ImageClickListener2(this, image));
		
		TextView descriptionView = (TextView) view.findViewById(R.id.param_view); 
			descriptionView.setText(image.getDescription());
		
		imageLoader.displayImage(
				UIHelper.getSmallUrl(image.getImage(), true), thumbnail,
				imageOptions);
		updateSupport(images.get(position), supportView);
		supportView.setOnClickListener(new SupportClickListener5(this, position));
		return view;
	}
	
	/**
	 * Clamps a zero or negative count to 0 and clears the supported flag. It then shows the count
	 * through the support_tips format and picks the filled or plain icon from isIsSupport.
	 */
	protected void updateSupport(HouseDetailItemLoupanImages image,
			TextView textView) {
		if (image.getSupportNum() <= 0) {
			image.setSupportNum(0);
			image.setIsSupport(false);
		}
		String supportVal = String.format(activity.getResources().getString(R.string.support_tips),image.getSupportNum());
		textView.setText(supportVal);

		if (image.isIsSupport()) {
			textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.support_on,
					0, 0, 0);
		}else{
			textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.support,
					0, 0, 0);
		}
		notifyDataSetChanged();
	}
	
	public HashMap<Integer, CheckBox> getCheckBoxes() {
		return checkBoxes;
	}
}
