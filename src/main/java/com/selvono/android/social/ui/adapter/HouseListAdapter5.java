/*
 * Binds HouseEx entries into house list rows through ViewBindingArrayAdapter, where each index
 * passed to bindView and findViewAt is a position in the array returned by getViewIds. Each row
 * shows name, distance, cover image, price, sale status, user count, address, notes and a tag,
 * plus flags for recommended houses and online chat. Tapping the user-count view opens the house
 * detail through HouseClickListener.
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

public final class HouseListAdapter5 extends ViewBindingArrayAdapter {
	Activity activity;
	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;
	/**
	 * Stays -1 until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;

	public HouseListAdapter5(Activity activity) {
		super(activity, 2130903671);
		this.activity = activity;
		this.imageLoader = ImageLoader.getInstance();
		// These options cache on disc only, since cacheInMemory is not called here.
		imageOptions = new DisplayImageOptions.Builder() //
				.showStubImage(2130839133) //
				.showImageForEmptyUri(2130839132) //
				.showImageOnFail(2130839132) //
				.imageScaleType(ImageScaleType.EXACTLY) //
				.bitmapConfig(Bitmap.Config.RGB_565)//
				.cacheOnDisc()//
				.build();

		setItems((Collection<?>) null);
	}

	public final void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	protected final int[] getViewIds() {
		return new int[] { R.id.nearby_trends_item_loupan_name, R.id.nearby_trends_item_loupan_distance,
				R.id.nearby_trends_item_loupan_cover, R.id.nearby_trends_item_loupan_price,
				R.id.nearby_trends_item_loupan_status, R.id.nearby_trends_item_loupan_count,

				R.id.nearby_trends_item_loupan_address, R.id.nearby_trends_item_loupan_tip,

				2131233735, 2131233736,

				R.id.nearby_trends_item_loupan_tag_tv, 2131233082,
				2131233083 };
	}

	@Override
	protected final void bindView(int position, Object item) {
		HouseEx housedate = (HouseEx) item;

		// 上部分数据

		findViewAt(8).setVisibility(View.GONE);

		// 房源名称
		bindView(0, housedate.getLoupanName());
		// 距离
		if (housedate.getDistance() == -1. || "".equals(housedate.getDistance()))
			bindView(1, R.string.not_available);
		else
			bindView(1, UIHelper
					.parseDistanceToSimpleword(housedate.getDistance()));

		String imageUrl = UIHelper.getSmallUrl(housedate.getLoupanImage(),
				false);
		ImageView imageView = findImageViewAt(2);
		if (imageLoader != null)
			imageLoader.displayImage(imageUrl, imageView, imageOptions);

		// 房源均价
		if (!TextUtils.isEmpty(housedate.getPrices())) {
			// The displayed text is the truncated string plus the price unit, so "12000.50" with
			// unit "元/㎡" shows "12000元/㎡". A negative or non-numeric price shows
			// R.string.undetermined.
			String price = housedate.getPrice();
			// Cuts everything from the last dot, so "12000.50" becomes "12000" before parsing.
			// Any other non-digit text falls back to the fixed text.
			int pindex = price.lastIndexOf(".");
			if (pindex != -1)
				price = price.substring(0, pindex);
			int uprice;
			try {
				uprice = Integer.valueOf(price);
			} catch (NumberFormatException e) {
				uprice = -1;
			}
			if (uprice >= 0)
				bindView(3, String.valueOf(price)
						+ housedate.getPriceUnit());
			else
				bindView(3, R.string.undetermined);
		} else {
			bindView(3, R.string.undetermined);
		}

		// 在售状态
		bindView(4, housedate.getSaleStatusName());
		// 租售人数
		bindView(5,
				String.valueOf(housedate.getUserCount()));

		// The tag and listener are set on every bind, so a recycled view always points at the
		// house it currently shows.
		findViewAt(5).setTag(housedate);
		// The true or false result of userCount == 0 is passed to the base class's bindView for
		// the count view.
		bindView(5, housedate.getUserCount() == 0);
		findViewAt(5).setOnClickListener(new HouseClickListener(this));

		// 地址
		bindView(6, UiUtils.valueOrDefault(
				housedate.getAddress(),
				activity.getResources().getString(R.string.not_available)));
		// 楼盘周边
		bindView(7,
				UiUtils.valueOrDefault(housedate.getNotes(), activity
						.getResources().getString(R.string.not_available)));
		// 楼盘标签
		if (housedate.getHouseTag() == null
				|| "".equals(housedate.getHouseTag())) {
			findViewAt(10).setVisibility(View.GONE);
		} else {
			findViewAt(10).setVisibility(View.VISIBLE);
			bindView(10, housedate.getHouseTag());
		}

		// The view at index 11 is shown only when getRecommend returns 2.
		findViewAt(11).setVisibility(
				housedate.getRecommend() == 2 ? View.VISIBLE : View.GONE);
		
		// 在线聊天
		findViewAt(12).setVisibility(
			    housedate.isKfsIsOnline() ? View.VISIBLE : View.GONE);
	}

}
