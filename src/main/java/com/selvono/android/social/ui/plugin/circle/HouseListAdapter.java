/*
 * Binds CircleHouseEntity items to rows showing a rounded Loupan image, name, distance and a
 * follow button. The constructor builds one set of display options shared by all rows; each bind
 * loads the image through Universal Image Loader, tags the image view with the entity for
 * HouseItemClickListener, and attaches a new FollowClickListener whose callbacks switch the button
 * image.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

public final class HouseListAdapter extends ViewBindingArrayAdapter {

	public HouseListAdapter(Activity activity, List<CircleHouseEntity> houses) {
		super(activity, R.layout.circle_select_list_item_add);
		this.activity = activity;
		setItems(houses);
		// The radius is half of UIHelper.dip2px(activity, 50); if that returns 100 the corners are
		// rounded by 50 px.
		imageRadius = UIHelper.dip2px(this.activity, 50F) / 2;
		// Empty or failed image URLs fall back to bg_loupanselect; RGB_565 bitmaps are cached in
		// memory and on disc.
		displayOptions = (new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder())
				.showImageForEmptyUri(R.drawable.bg_loupanselect)
				.showImageOnFail(R.drawable.bg_loupanselect)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheOnDisc()
				.displayer(new RoundedBitmapDisplayer(imageRadius))
				.cacheInMemory().build();
	}

	@Override
	protected final void bindView(int position, Object data) {
		CircleHouseEntity circlehouseentity = (CircleHouseEntity) data;
		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(circlehouseentity.getLoupanImage(), true),
				findImageView(0), displayOptions);
		// The entity tag is what HouseItemClickListener reads to open the house detail.
		findView(0).setTag(circlehouseentity);
		setText(1, circlehouseentity.getLoupanName());
		// The distance is printed as String.valueOf followed by "km", with no rounding or
		// formatting.
		setText(2, (new StringBuilder(String
				.valueOf(circlehouseentity.getDistance()))).append("km").toString());
		// Both branches set an image, so a reused row never keeps the previous entity's follow
		// state.
		if (circlehouseentity.isIsAttention()) {
			findImageView(3).setImageResource(R.drawable.btn_circle_red);
		} else {
			findImageView(3).setImageResource(R.drawable.btn_circle_blur);
		}
		// A new listener is set on every bind so a reused row acts on its current entity.
		findImageView(3).setOnClickListener(new FollowClickListener(this, circlehouseentity));
	}

	@Override
	protected final int[] getViewIds() {
		int ids[] = { R.id.circle_select_loupan, R.id.circle_select_loupan_name,
				R.id.circle_select_distance, R.id.circle_select_add };
		return ids;
	}

	/**
	 * Package-visible so FollowClickListener and its callbacks can reach the activity.
	 */
	Activity activity;
	private DisplayImageOptions displayOptions;
	private int imageRadius;
}
