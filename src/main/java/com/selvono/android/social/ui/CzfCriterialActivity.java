/*
 * Lets the user pick district, price, area and sort criteria for a housing search, then hands the
 * search result back to its caller. Every row and button shares one click listener, and each
 * picker it opens reports back through onActivityResult under its own request code. The chosen
 * labels, ids and bounds live in package-visible fields so helper classes in the same package can
 * read and reset them. When the entry animation on the panel ends, a search runnable is posted to
 * the main thread.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.StatisticsClickListener;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.SingleCriteriaUntils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.HashMap;
import java.util.List;

public class CzfCriterialActivity extends BaseActivity implements Animation.AnimationListener {

	private CzfCriterialActivity self;

	private Button backButton;
	
	private Button rightButton;
	private int areaId;

	private TextView titleText;
	
	private View districtRow, priceRow, areaRow, sortRow, searchRow; 

	TextView districtText, priceText, areaText;
	
	private TextView sortText, searchHint, headerText;
	
	private Button searchButton;
	
	private Resources resources;

	private City city;
	
	View panelView, rootView;

	Animation animIn;
	private Animation animOut;

	private View maskView;

	private Handler handler;

	/**
	 * The labels start as placeholder names; an empty districtId and null bounds mean nothing has
	 * been picked yet.
	 */
	String districtLabel = "区域", priceLabel = "价格", areaLabel = "面积", districtId ="", minPrice, maxPrice, minArea, maxArea;
	
 	int cityId, tag, sortOrder;
	
	String cityName;
	
	private String sortName;
	
	private boolean isFirst, doSelected;
	
	List<HashMap<String, String>> districtList;
	
	/**
	 * The listener is built with this activity, so it can reach the package-visible fields and the
	 * reset helper.
	 */
	private StatisticsClickListener clickListener = new CzfCriterialClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_czf_criteria);
		resources = getResources();
		self = this;
		// Defaults to -1 when the extra is absent; only the value 4 switches the district source
		// below.
		cityId = getIntent().getIntExtra("cityId", -1);
		cityName = getIntent().getStringExtra("cityName");
		city = (City) getIntent().getSerializableExtra("city");
		tag = getIntent().getIntExtra("tag", 0);
		backButton = (Button) findViewById(R.id.topbar_btn_left);
		titleText = (TextView) findViewById(R.id.topbar_title);
		rightButton = (Button) findViewById(R.id.topbar_btn_right);
		
		titleText.setText("查找房源");
		rightButton.setText(R.string.clear);
		rightButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		panelView = findViewById(R.id.criteria_panel);
		maskView = findViewById(R.id.criteria_mask);
		rootView = (findViewById(android.R.id.content));
		districtRow = findViewById(R.id.area_criteria);
		priceRow = findViewById(R.id.price_criteria);
		areaRow = findViewById(R.id.criteria_area);
		sortRow = findViewById(R.id.criteria_sort);
		districtText = (TextView) findViewById(R.id.area_text);
		priceText = (TextView) findViewById(R.id.price_text);
		areaText = (TextView) findViewById(R.id.area_text_area);
		sortText = (TextView) findViewById(R.id.sort_text);
		searchButton = (Button) findViewById(R.id.search_btn);
		searchHint = (TextView) findViewById(R.id.edit_text_hint);
		headerText = (TextView) findViewById(R.id.header_text);
		searchRow = findViewById(R.id.search_assist);
		searchHint.setText("请输入房源的名称");
		districtText.setText(districtLabel);
		priceText.setText(priceLabel);
		areaText.setText(areaLabel);
		
		searchRow.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
		districtRow.setOnClickListener(clickListener);
		priceRow.setOnClickListener(clickListener);
		areaRow.setOnClickListener(clickListener);
		sortRow.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);

		animIn = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
		animOut = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);

		// Only animIn gets this listener, so onAnimationEnd fires after the entry animation and
		// not after animOut.
		animIn.setAnimationListener(this);

		panelView.setVisibility(View.VISIBLE);

		maskView.setClickable(false);


        // City 4 loads its district list from getEsfAreaXMData keyed by areaId; every other city
        // uses the generic district data.
        if(4 == cityId){
        	districtList = SingleCriteriaUntils.getEsfAreaXMData(areaId);
			
		} else {
			districtList = SingleCriteriaUntils.getEsfDataForDistrict(this);
		}

		handler = new Handler();
		
		
		Intent intent = getIntent();
		// The extra key is spelled "isFrist", so the sender must use that exact spelling or this
		// stays false.
		isFirst = intent.getBooleanExtra("isFrist", false);
		doSelected = intent.getBooleanExtra("doSelected", false);
	}

	// resets the district, price and area labels to "no limit"
	static void resetCriteriaTexts(CzfCriterialActivity activity) {
		// The internal labels go back to their placeholder names while the on-screen texts show
		// "不限", and the ids and bounds are cleared so the next search carries no filter.
		activity.districtLabel = "区域";
		activity.priceLabel = "价格";
		activity.areaLabel = "面积";
		activity.districtId = "";
		activity.minPrice = null;
		activity.maxPrice = null;
		activity.minArea = null;
		activity.maxArea = null;
		activity.districtText.setText("不限");
		activity.priceText.setText("不限");
		activity.areaText.setText("不限");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String cName, orderStringCode;
		HashMap<String, String> map = null;
		// Request codes map to pickers: 1000000001 is district, 1000000002 price, 1000000003 area,
		// 10006 sort, and 9999 the search result.
		switch(requestCode) {
		case 1000000001:
			// A cancelled pick or one with no data leaves the previous selection and label
			// unchanged.
			if(resultCode == RESULT_OK && data!=null){
				map = (HashMap<String, String>)data.getSerializableExtra("result");
				districtLabel = map.get("name");
				districtId = map.get("id");
				districtText.setText(districtLabel);
			}
			break;
		case 1000000002:
			if(resultCode == RESULT_OK && data!=null){
				map = (HashMap<String, String>)data.getSerializableExtra("result");
				priceLabel = map.get("name");
				minPrice = map.get("minPrice");
				maxPrice = map.get("maxPrice");
				priceText.setText(priceLabel);
			}
			break;
		case 1000000003:
			if(resultCode == RESULT_OK && data!= null){
				map = (HashMap<String, String>)data.getSerializableExtra("result");
				areaLabel = map.get("name");
				minArea = map.get("minArea");
				maxArea = map.get("maxArea");
				areaText.setText(areaLabel);
			}
			new AppPreferences(this);
			break;
			
		case 10006:
			if(resultCode == RESULT_OK ) {
				if(data!= null){
					map = (HashMap<String, String>)data.getSerializableExtra("result");
					cName = map.get("name");
					orderStringCode = map.get("order");
					sortName = cName;
					// parseInt throws NumberFormatException if the picker returns no "order" value
					// or a non-numeric one.
					sortOrder = Integer.parseInt(orderStringCode);
					sortText.setText(sortName);
				}
			}
			
			new AppPreferences(this);
			break;
		case 9999:
			// With no data the panel slides out; otherwise the flags are set, the intent is passed
			// back with the same resultCode, and this screen closes.
			if(null == data) {
				panelView.startAnimation(animOut);
			} else {
				data.setFlags(1000);
				setResult(resultCode, data);
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes the activity first, then the exit transition is picked:
		// push-left when opened as first, otherwise push-top.
		super.onBackPressed();
		if(isFirst) {
			UIHelper.animSwitchActivity(self, AnimDisplayMode.PUSH_LEFT_EXIT);
		} else {
			UIHelper.animSwitchActivity(self, AnimDisplayMode.PUSH_TOP_EXIT);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	public void onReload(View v) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		// Posting defers the search until this animation callback has returned, rather than
		// running it inside the callback.
		handler.post(new CzfCriterialSearchRunnable(this));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
