/*
 * Shows the properties of a viewing line as map markers with a shared pop-up card. start stores
 * the item list in the static loupanItems and then launches the activity. onCreate takes the title
 * from the intent and passes that same static list to showItems. bindItemView fills the card for
 * the tapped index from loupanItems, so the list must stay unchanged while the screen is open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.BaseMapItemData;
import com.selvono.android.social.ui.base.BaseOverLayMapActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class SeeHouseLineMapActivity extends BaseOverLayMapActivity {
	Activity mapActivity;
	private ViewGroup customView;

	private ImageView thumbImage;
	private TextView nameText, addressText, contentText;
	private String title;
	/**
	 * Static and shared by every instance. start replaces it, and onCreate and bindItemView read
	 * whatever list was stored last.
	 */
	public static List<BaseMapItemData> loupanItems = new ArrayList<BaseMapItemData>();

	@Override
	protected final int getLayoutResId() {
		return R.layout.map_view;
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public final boolean handleBack() {
		return false;
	}

	@Override
	protected final boolean isCustomOverlayEnabled() {
		return false;
	}

	@Override
	protected final boolean shouldLocate() {
		return false;
	}

	@Override
	protected final int getMarkerResId() {
		return R.drawable.map_home_marker;
	}

	@Override
	protected final GeoPoint getCenterPoint() {

		// Converts degrees to the integer microdegrees GeoPoint expects. For example, latitude
		// 31.23 becomes 31230000; the cast truncates any remaining fraction.
		double latitudeDouble = ModelManager.getInstance().getMessageStore().getLocation(false).getLatitude();
		double longitudeDouble = ModelManager.getInstance().getMessageStore().getLocation(false).getLongitude();
		GeoPoint point = new GeoPoint((int) (latitudeDouble * 1000000), (int) (longitudeDouble * 1000000));
		return point;
	}

	@Override
	protected final int getZoomLevel() {
		return 10;
	}

	@Override
	protected final ViewGroup getOverlayView() {
		// Inflated once and reused. Every marker shows the same card, and later calls return the
		// cached view.
		if (customView == null) {
			customView = (ViewGroup) getLayoutInflater().inflate(R.layout.mapitem_view, null);
			thumbImage = (ImageView) customView.findViewById(R.id.activity_map_iv_thumb);
			nameText = (TextView) customView.findViewById(R.id.activity_map_tv_name);
			addressText = (TextView) customView.findViewById(R.id.activity_map_tv_address);
			contentText = (TextView) customView.findViewById(R.id.activity_map_tv_time);
		}
		return customView;
	}

	@Override
	protected final void bindItemView(ViewGroup view, int index) {
		// Writes into the child views cached by getOverlayView, so that method must have run
		// first. The index must be valid for loupanItems.
		BaseMapItemData data = loupanItems.get(index);
		String url = UIHelper.getSmallUrl(data.strImagePath, false);
		ImageLoader.getInstance().displayImage(url, thumbImage, new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.img_default).showImageForEmptyUri(R.drawable.img_default_fail)
				.showImageOnFail(R.drawable.img_default_fail).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true).build());
		nameText.setText(data.strTitle);
		addressText.setText(data.strAddress);
		contentText.setText(data.strContent);

		// The listener receives this item's data, so a tap on the card acts on the item last
		// bound.
		view.setOnClickListener(new SeeHouseMapItemClickListener(this, data));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mapActivity = this;
		title = getIntent().getStringExtra("title");
		setTitles(title, null);

		showItems(loupanItems);
	}

	@Override
	public void onBackPressed() {
		// Reports a cancelled result before the default back handling closes the screen.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	public static void start(Activity activity, String title, List<BaseMapItemData> items) {
		Intent intent = new Intent(activity, SeeHouseLineMapActivity.class);
		// The list is stored before the intent is sent, because onCreate reads it from the static
		// field.
		loupanItems = items;
		intent.putExtra("title", title);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

}
