/*
 * Binds House records into item_house rows through ViewBindingArrayAdapter. Slots 0 to 2 are the
 * image, name and distance views listed by getViewIds. A house with a name and an isTalk flag of 1
 * shows a fixed packaged drawable. Any other house loads its small loupan image with a default
 * placeholder.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

/**
 * 房源信息列表
 * 
 */
public final class HouseListAdapter2 extends ViewBindingArrayAdapter {
	
	/** ImageDisplayListener */
	private ImageDisplayListener cache = new ImageDisplayListener();

	/** ImageLoader */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/** DisplayImageOptions */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.logo_grid_default)
			.showImageForEmptyUri(R.drawable.logo_grid_default)
			.showImageOnFail(R.drawable.logo_grid_default)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true)
			.cacheInMemory(true).build();

	@Override
	protected void bindView(int position, Object item) {
		House house = (House) item;
		if (house.getLoupanName() != null && house.getIsTalk() == 1) {
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.logo_grid_consulting_loupan, getImageView(0));            
		} else {
			String url = UIHelper.getSmallUrl(house.getLoupanImage(), true);
			ImageView img = getImageView(0);
			if (imageLoader != null) {
				imageLoader.displayImage(url, img, imageOptions, cache);
			}
		}
		// The loupan id is stored as the image view's tag in both branches. Code that reads the
		// tag gets the id of the house last bound to this row.
		getImageView(0).setTag(Integer.valueOf(house.getLoupanId()));
		setText(1, house.getLoupanName());
		String distance = house.getDistance();
		// Only a non-empty distance is formatted through parseDistanceToSimpleword before it is
		// shown.
		if (!TextUtils.isEmpty(distance)){
			setText(2, UIHelper.parseDistanceToSimpleword(distance));
			setVisible(2,  false);
		}else{
			setVisible(2, true);
		}
	}


	public HouseListAdapter2(Context context, Collection<House> objects) {
		super(context, R.layout.item_house);
		
		setItems(objects);
		
	}

	@Override
	protected int[] getViewIds() {
		return new int[] { R.id.house_item_image, R.id.house_item_topleft,R.id.house_item_topright };
	}

}
