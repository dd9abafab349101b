/*
 * Pages through a property's album with one tab per image type, each page being a
 * LoupanImagesFragment for that type. The constructor groups the images by matching each image's
 * type string to a type's name. It then hands the types, images, groups and selected index to
 * HouseImageData. imageTypes, imagesByType and selectedIndex are static, so every instance shares
 * them and the last one constructed sets them. getCount and getPageTitle read that shared type
 * list.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.entity.HouseImageData;
import com.selvono.android.social.ui.entity.HouseImageType;
import com.selvono.android.social.ui.fragment.LoupanImagesFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 楼盘相册的适配器
 */
public final class HouseImagePagerAdapter2 extends FragmentPagerAdapter {

	private static final String[] typeLabels = new String[] { "效果图", "样板图",
			"封面图", "广告图", "户型图", "交通图" };

	private ArrayList<HouseDetailItemLoupanImages> images;

	private Activity activity;

	public static HashMap<HouseImageType, ArrayList<HouseDetailItemLoupanImages>> imagesByType;

	private HashMap<Integer, LoupanImagesFragment> fragmentCache = new HashMap<Integer, LoupanImagesFragment>();

	public static ArrayList<HouseImageType> imageTypes;

	public static int selectedIndex;

	private int enterType;

	ArrayList<HouseDetailItemLoupanImages> imagesOfCurrentType;

	public HouseImagePagerAdapter2(Activity activity,
			FragmentManager fragmentManager,
			ArrayList<HouseImageType> imageTypes,
			ArrayList<HouseDetailItemLoupanImages> images, int selectedIndex) {
		super(fragmentManager);
		HouseImagePagerAdapter2.imageTypes = imageTypes;
		this.images = images;
		this.activity = activity;
		HouseImagePagerAdapter2.selectedIndex = selectedIndex;
		// The launching intent's "entertype" extra, 0 if absent, is passed on to every page.
		this.enterType = activity.getIntent().getIntExtra("entertype", 0);
		imagesByType = new HashMap<HouseImageType, ArrayList<HouseDetailItemLoupanImages>>();
		for (int i = 0; i < imageTypes.size(); i++) {
			imagesOfCurrentType = new ArrayList<HouseDetailItemLoupanImages>();
			for (int j = 0; j < images.size(); j++) {
				HouseDetailItemLoupanImages item = images.get(j);
				// Images whose type matches no type name land in no group. Example: types A and B
				// with images typed A, B, A give A → first and third image, B → second.
				if (item.getImageType().equals(imageTypes.get(i).getName())) {
					imagesOfCurrentType.add(item);
				}
			}
			imagesByType.put(imageTypes.get(i), imagesOfCurrentType);
		}
		HouseImageData.setHouseImageData(imageTypes, images, imagesByType,selectedIndex);
	}

	@Override
	public int getCount() {
		return imageTypes.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Each page gets the full image list and its type name under "arg". The fragment is cached
		// by position so getFragment can return it; getFragment returns null for a position whose
		// getItem has not yet run.
		LoupanImagesFragment f = new LoupanImagesFragment(activity, images);
		Bundle args = new Bundle();
		args.putString("arg", imageTypes.get(position).getName());
		args.putInt("entertype", enterType);
		f.setArguments(args);
		fragmentCache.put(position, f);
		return f;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return imageTypes.get(position % imageTypes.size()).getName();
	}

	public LoupanImagesFragment getFragment(int position) {
		return fragmentCache.get(position);
	}

	/**
	 * Only pages created after this call receive the new list.
	 */
	public final void setImages(ArrayList<HouseDetailItemLoupanImages> images) {
		this.images = images;
	}

}
