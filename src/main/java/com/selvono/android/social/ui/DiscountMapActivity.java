/*
 * Shows discount items as green markers on a map, with one bubble view that is filled in for
 * whichever marker is being shown. onCreate reads the title and the optional "front" extra, then
 * passes the static discountItems list to showItems. The overridden hooks of
 * BaseOverLayMapActivity supply the layout, zoom, center point, marker and bubble. bindItemView
 * reads the same list by position, so marker positions and list indexes must match. onRotate
 * starts a FlipAnimationRunner flip of mapContainer, and both isCustomOverlayEnabled and
 * handleBack call it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.BaseMapItemData;
import com.selvono.android.social.ui.base.BaseOverLayMapActivity;
import com.selvono.android.social.ui.overlay.FlipAnimationRunner;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class DiscountMapActivity extends BaseOverLayMapActivity {
	
	String frontPage;
	private String titleText;
	
	
	/**
	 * Static, so its contents outlive this activity and are shared by every instance; showItems
	 * and bindItemView both read it, which keeps a marker position and its entry in step.
	 */
	public static List<BaseMapItemData> discountItems = new ArrayList<BaseMapItemData>();
	FlipAnimationRunner overlay;
	public RelativeLayout mapContainer;
	Activity self = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		titleText = getIntent().getStringExtra("title");
		setTitles(titleText, getResources().getString(R.string.title_back_list));
		showButtons(true);
		
		mapContainer = (RelativeLayout) findViewById(R.id.map_container);
		
		Bundle data=this.getIntent().getExtras();
		if(data!=null)
		{
			 frontPage=data.getString("front");
		}
	
		System.out.println("bundle ="+frontPage);
		// Only the "First" entry point gets a runner at startup; the null check comes first
		// because "front" may be missing or the extras may be absent.
		if (frontPage != null && frontPage.equals("First")) {
			overlay = new FlipAnimationRunner(this, 3);
		}
		showItems(discountItems);
	}
	
	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}
	
	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_discount_list1;
	}


	@Override
	protected final int getZoomLevel() {
		return 10;
	}


	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
    protected final GeoPoint getCenterPoint() {
		double latitude = ModelManager.getInstance().getMessageStore().getLocation(false).getLatitude();
		double longitude = ModelManager.getInstance().getMessageStore().getLocation(false).getLongitude();
		// Degrees become integer microdegrees, for example latitude 31.2304 gives 31230400.
		return new GeoPoint((int)(latitude*1E6),(int)(longitude*1E6));
	}

	@Override
	protected final boolean shouldLocate() {
		return false;
	}

	private ViewGroup headerView;
	
	private ImageView thumbnailView;
	private TextView itemTitleView;
	private TextView itemAddressView;
	private TextView itemContentView;
	
	@Override
	protected final ViewGroup getOverlayView() {
		// Inflated once and cached together with its child views, so every later bind overwrites
		// the same bubble instead of creating a new one.
		if(headerView == null) {
			headerView = (ViewGroup)getLayoutInflater().inflate(R.layout.fragment_discount_bubble, null);
	    		
	    	thumbnailView = (ImageView)headerView.findViewById(R.id.bubble_thumbnail);
	    	itemTitleView = (TextView)headerView.findViewById(R.id.bubble_title);
	    	itemAddressView = (TextView)headerView.findViewById(R.id.bubble_address);
	    	itemContentView = (TextView)headerView.findViewById(R.id.bubble_content);
		}
		
		return headerView;
	}
	
	@Override
	protected final int getMarkerResId() {
		return R.drawable.focus_overlayitem_green;
	}
	
	@Override
	protected final void bindItemView(ViewGroup contentView, int position) {
		// Position indexes straight into discountItems; a position outside the list throws
		// IndexOutOfBoundsException.
		BaseMapItemData item = discountItems.get(position);
		
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(item.strImagePath, false), thumbnailView, new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.default_house)
			.showImageForEmptyUri(R.drawable.default_house_error)
			.showImageOnFail(R.drawable.default_house_error)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.EXACTLY)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.build());
		
    	itemTitleView.setText(item.strTitle);
    	itemAddressView.setText(item.strAddress);
    	itemContentView.setText(item.strContent);
		
		// The listener is replaced on every bind so a tap on the bubble acts on the item currently
		// shown.
		contentView.setOnClickListener(new MapItemClickListener(this, item));
	}

	public final void openDiscountAndOpenedList() {
		Intent intent = new Intent();
		intent.setClass(self,DiscountAndOpenedListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("second", "Second");
		intent.putExtras(bundle);
		startActivity(intent);
		// Finishing after startActivity removes this map from the back stack, so going back from
		// the list skips it.
		finish();
	}
	
	@Override
	protected final boolean isCustomOverlayEnabled() {
		// Querying this flag also starts a flip animation each time it is called.
		onRotate(null);
		return false;
	}
	
	public void onRotate(View v){
		// A new runner with 4 replaces any runner that onCreate created with 3, then turns
		// mapContainer by 90 degrees.
		overlay = new FlipAnimationRunner(this, 4);
		overlay.flip(mapContainer, 90.0F);
	}
	
	@Override
	public final boolean handleBack() {
		onRotate(null);
		return true;
	}
}
