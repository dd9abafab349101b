/*
 * Binds House entries into list rows that show a loupan image, name, distance, starting price with
 * its unit, and address. The constructor gets the shared ImageLoader, builds display options and
 * loads the collection. bindView then fills the six views listed by getViewIds, reaching each one
 * by its index in that array, and puts in placeholder strings when distance, price or address are
 * missing.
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

public final class HouseListAdapter6 extends ViewBindingArrayAdapter {
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private ImageDisplayListener imageHelper = new ImageDisplayListener();

	public HouseListAdapter6(Context context, Collection<House> collection) {
		super(context, R.layout.house2_list_item);
		this.context = context;
		// The loader is a process-wide singleton. The options built below show a stub while
		// loading and an empty image when the URI is empty or loading fails, cache on disc and in
		// memory, and decode as RGB_565 with exact scaling.
		imageLoader = ImageLoader.getInstance();
		// 显示图片的配置
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_empty)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true)
				.cacheInMemory(true).build();
		this.setItems(collection);
	}

	@Override
	protected int[] getViewIds() {
		// The position in this array is the index passed to findImageView, setText and findView in
		// bindView, so reordering it changes which view each value goes into.
		return new int[] { R.id.tv_2Darwing, R.id.tv_new_loupan_name,
				R.id.weight_2Darwing_noimage, R.id.min_price_text,
				R.id.tv_new_loupan_address, R.id.tv_price_unit };
	}

	@Override
	protected void bindView(int position, Object item) {

		House newHouse2 = (House) item;
		final String imageUrl = UIHelper.getSmallUrl(
				newHouse2.getLoupanImage(), true);
		ImageView imageNewLoupan = this.findImageView(0);
		// The image is loaded through the same imageHelper listener for every row.
		if (imageLoader != null) {
			imageLoader.displayImage(imageUrl, imageNewLoupan, displayOptions,
					imageHelper);
		}
		// 设置图片的Tag为position
		findImageView(0).setTag(position);
		// 设置楼盘名称
		this.setText(1, newHouse2.getLoupanName());
		// 设置距离
		if (newHouse2.getDistance() == null
				|| "".equals(newHouse2.getDistance())) {
			// A null or empty distance shows the unknow string resource; any other value is
			// converted by parseDistanceToSimpleword.
			this.setTextResource(2, R.string.unknow);
		} else {
			this.setText(2,
					UIHelper.parseDistanceToSimpleword(newHouse2.getDistance()));
		}

		// 设置价格
		String minPrice = newHouse2.getPrice();
		// Null, empty, the literal text "null" and "0.00" all count as no price: the inquiry text
		// is shown and the unit view at index 5 is hidden.
		if (minPrice == null || "".equals(minPrice) || "null".equals(minPrice)
				|| "0.00".equals(minPrice)) {
			this.setText(3, context.getString(R.string.price_on_inquiry));
			this.findView(5).setVisibility(View.GONE);
		} else {
			// Everything from the last dot on is cut off, so "12500.50" becomes "12500", while a
			// value with no dot, such as "8000", stays the same; the unit view is set visible
			// again.
			int dotIndex = minPrice.lastIndexOf(".");
			if (dotIndex != -1) {
				minPrice = minPrice.substring(0, dotIndex);
			}
			this.setText(3, minPrice);
			this.findView(5).setVisibility(View.VISIBLE);
		}
		// 地址
		this.setText(4, UiUtils.valueOrDefault(newHouse2.getAddress(),
				context.getResources().getString(R.string.unknow)));

	}
}
