/*
 * Collects the criteria for a nearby-agent house search and turns them into a one-sentence request
 * shown for confirmation. onCreate reads the trade type, loads the district list for the current
 * city and calls locate, which reads the stored location and reverse-geocodes it on a background
 * thread. The area row, the district picker and the price picker feed districtName or priceText;
 * both pickers are the same criteria activity, opened for a result with codes 10000 and 10001. The
 * confirm button maps priceText and roomText to numeric bounds and an index, builds searchSummary
 * and shows it in a dialog.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.mapapi.geocoder.Geocoder;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.EsfRadarRealtorWrapper;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.ChoiceAddressEntity;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;
import com.selvono.android.social.ui.utils.SingleCriteriaUntils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EsfRadarFindHouseDetailActivity extends Activity implements View.OnClickListener{
	
	/**
	 * 启动入口
	 * @param activity 
	 * @param tradeType 交易类型
	 * 
	 */
	public static void launch(Activity activity,int tradeType){
		
		Intent intent = new Intent(activity, EsfRadarFindHouseDetailActivity.class);
		intent.putExtra("TradeType", tradeType);
		
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}
	
	/*
	 * 标题
	 */
	private TextView titleView;
	/*
	 * 确定按钮
	 */
	private Button confirmButton;
	/*
	 * 交易类型标识
	 */
	int tradeType;
	double latitude;
	double longitude;
	/**
	 * Set from the current city in onCreate and overwritten from the selected city in
	 * matchDistrict.
	 */
	int cityId;
	/**
	 * 1 when tradeType is 2 and 4 for any other value read from the intent; stays 0 without a
	 * TradeType extra. Sent as the "tag" extra to the criteria picker.
	 */
	private int tradeTag;
	private ImageView firstTabIcon;
	private ImageView secondTabIcon;
	private RadioGroup tabGroup;
	private RelativeLayout areaLayout;
	private RelativeLayout districtLayout;
	private RelativeLayout priceLayout;
	private Intent intent;
	private String districtId;
	/**
	 * Rebuilt on each matchDistrict call; areaList is loaded once in onCreate by the same city
	 * rule.
	 */
	List<HashMap<String, String>> districtList;
	private List<HashMap<String, String>> areaList;//区域数据
	/*
	 * 区域选择
	 */
	private TextView districtView;
	/*
	 * 价格选择
	 */
	private TextView priceView;
	/*
	 * 重新定位
	 */
	private Button locateButton;
	int searchRadius;
	/**
	 * Null until a district is matched or picked; matchDistrict resets it before searching.
	 */
	String selectedDistrictId;
	/**
	 * Starts as the no-limit text, which the search branch replaces with the current city name.
	 */
	String districtName = "不限";
	List<Address> addresses;
	TextView areaView;
	Geocoder geocoder;
	List<ChoiceAddressEntity> choiceAddresses = new ArrayList<ChoiceAddressEntity>();
	/*
	 * 标注
	 */
	TextView hintView;
	String locationLabel = "[位置]";
	Dialog loadingDialog;
	City city;
	/**
	 * Set by the search branch: both 0 for no limit, and for the open-ended top ranges both equal
	 * the lower bound.
	 */
	double minPrice;
	double maxPrice;
	String searchSummary;
	/**
	 * 0 for no limit, 1 to 4 for one to four rooms; keeps its previous value when roomText matches
	 * none of these.
	 */
	int roomIndex;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_esf_radar_finding_detail);

		findViewById(R.id.fragment_back).setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.fragment_title);
		titleView.setText(R.string.esf_radar_finding_title);
		areaLayout  = (RelativeLayout) findViewById(R.id.activity_finding_ll_choice_area1);
		districtLayout  = (RelativeLayout) findViewById(R.id.activity_finding_ll_choice_area2);
		priceLayout = (RelativeLayout) findViewById(R.id.activity_finding_ll_choice_price);
		
		firstTabIcon = (ImageView) findViewById(R.id.activity_finding_choice_icon_1);
		areaView = (TextView) findViewById(R.id.activity_finding_tv_choice_area1);
		locateButton =  (Button) findViewById(R.id.activity_finding_tv_choice_area2);
		confirmButton = (Button) findViewById(R.id.activity_finding_tv_bottom);
		
		
		secondTabIcon = (ImageView) findViewById(R.id.activity_finding_choice_icon_2);
		districtView = (TextView) findViewById(R.id.activity_finding_tv_choice_area3);
		
		priceView = (TextView) findViewById(R.id.activity_finding_tv_choice_price);
		hintView = (TextView) findViewById(R.id.activity_finding_record);
		areaView.setOnClickListener(this);
		locateButton.setOnClickListener(this);
	
		districtView.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
		districtLayout.setOnClickListener(this);
		priceLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		tabGroup = (RadioGroup)findViewById(R.id.activity_house_tab);
		//选项切换监听
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.activity_finding_choice_1){
					firstTabIcon.setImageResource(R.drawable.current_tips);
					secondTabIcon.setImageResource(R.drawable.tips_default);
					
				}
				else if(checkedId == R.id.activity_finding_choice_2){
					firstTabIcon.setImageResource(R.drawable.tips_default);
					secondTabIcon.setImageResource(R.drawable.current_tips);
					
				}
			}
		});

		 session = ModelManager.getInstance().getMessageStore();
		loadingDialog = LoadingDialog.showWithResId(this, R.string.please_wait);
		 intent = getIntent();
			// Without a TradeType extra both tradeType and tradeTag stay 0.
			if (intent.hasExtra("TradeType")) {
				tradeType = intent.getIntExtra("TradeType", 0);
				if(2 == tradeType){
					tradeTag = 1;
				}
				else{
					tradeTag = 4;
				}
				
			}
			
			hintView.setVisibility(View.INVISIBLE);
			hintView.setText("附近有4位在线经纪人随时为您服务");
			 cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
			// City id 4 uses its own area data source; all other cities use the generic district
			// data.
			if(4 == cityId){
				areaList = SingleCriteriaUntils.getEsfAreaXMData(0);
			}
			else{
				//deal with other cities data
				areaList = SingleCriteriaUntils.getEsfDataForDistrict(this);
			}
		 // Runs last, after areaView, which locate writes to, has been looked up.
		 locate();
		
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.fragment_back:// 返回
			finish();
			// finish comes first so the animation applies to leaving this screen.
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_ENTER);
			break;
		case R.id.activity_finding_tv_choice_area1:
		case R.id.activity_finding_ll_choice_area1:
			{
				// Choosing the located area makes the first tab current, copies the text shown in
				// areaView into districtName, and matchDistrict then looks up its id.
				firstTabIcon.setImageResource(R.drawable.current_tips);
				secondTabIcon.setImageResource(R.drawable.tips_default);
				districtName = areaView.getText().toString();
				matchDistrict();
			}
			
			break;
		case R.id.activity_finding_tv_choice_area2:// 重新定位
			locate();
			break;
		case R.id.activity_finding_tv_choice_area3:
		case R.id.activity_finding_ll_choice_area2:// 选择区域
			// The district picker gets the trade tag, the area list loaded in onCreate and Type 0;
			// its answer returns in onActivityResult under code 10000.
			Intent intent = new Intent(this, EsfSingleCriterialActivity.class);
			intent.putExtra("tag", tradeTag);
			intent.putExtra("areaList", (Serializable)areaList);
			intent.putExtra("cityName", "");
			intent.putExtra("Type", 0);
			startActivityForResult(intent, 10000);
			overridePendingTransition(R.anim.xy_dialog_open,
					R.anim.xy_dialog_open_exit);
			break;

		case R.id.activity_finding_ll_choice_price:// 选择价格
			// Type 1 opens the same picker for prices, without an area list; the answer returns
			// under code 10001.
			Intent intent2 = new Intent(this, EsfSingleCriterialActivity.class);
			intent2.putExtra("Type", 1);
			intent2.putExtra("tag", tradeTag);
			startActivityForResult(intent2, 10001);
			overridePendingTransition(R.anim.xy_dialog_open,
					R.anim.xy_dialog_open_exit);
			break;
		case R.id.activity_finding_tv_bottom:// 搜索
			// A district still holding the no-limit text is replaced by the current city's name,
			// so the sentence names a place.
			if (districtName.contains("不限")) {// 寻房默认为本地区
				districtName = ModelManager.getInstance().getMessageStore().getCurrentCity().getName();
			}
			// roomText, districtName and priceText are rewritten in place, so a second press reads
			// the rewritten values; "居室不限" still contains the no-limit text.
			if(roomText.contains("不限")){
				roomText="居室不限";
			}
			
			// Rent: each known label sets the bounds and is rewritten with those doubles, e.g.
			// "1000-2000元/月" gives minPrice 1000.0, maxPrice 2000.0 and priceText
			// "1000.0-2000.0元/㎡ ". A label that matches no branch leaves bounds and text as they
			// were.
			if(tradeType == 2){
				if (priceText.contains("不限")) {
					priceText = "价格不限 ";
					minPrice = 0;
					maxPrice = 0;
				} else if (priceText.contains("1000以下")) {
					 minPrice = 1;
					 maxPrice = 1000;
					 priceText = maxPrice+"元/㎡以下 ";
				} 
				else if (priceText.contains("1000-2000元/月")) {
					 minPrice = 1000;
					 maxPrice = 2000;
					 priceText = minPrice+"-"+maxPrice+"元/㎡ ";
				} 
				else if (priceText.contains("2000-3000元/月")) {
					 minPrice = 2000;
					 maxPrice = 3000;
					 priceText = minPrice+"-"+maxPrice+"元/㎡ ";
				} 
				else if (priceText.contains("3000-4000元/月")) {
					 minPrice = 3000;
					 maxPrice = 4000;
					 priceText = minPrice+"-"+maxPrice+"元/㎡ ";
				} 
				else if (priceText.contains("5000元/月以上")) {
					 minPrice = 5000;
					 maxPrice = 5000;
					 priceText = maxPrice + "元/㎡以上 ";
				}
				// The parts are joined without separators; the trailing spaces put into priceText
				// above act as the gap.
				searchSummary = "我想在"
						+ districtName
						+ "求租一套"
						+ priceText + roomText + "租房";
			}
			else if(tradeType == 5){
				// Purchase: bounds are in 万, e.g. "100-150万" gives 100.0 and 150.0 and priceText
				// "100.0-150.0万 ". For a tradeType other than 2 or 5, searchSummary keeps its
				// earlier value, null at first.
				if (priceText.contains("不限")) {
					priceText = "价格不限 ";
					minPrice = 0;
					maxPrice = 0;
				} else if (priceText.contains("50万以下")) {
					 minPrice = 1;
					 maxPrice = 50;
					 priceText = maxPrice + "万以下 ";
				} 
				else if (priceText.contains("50-100万")) {
					 minPrice = 50;
					 maxPrice = 100;
					 priceText = minPrice+"-"+maxPrice+"万 ";
				} 
				else if (priceText.contains("100-150万")) {
					 minPrice = 100;
					 maxPrice = 150;
					 priceText = minPrice+"-"+maxPrice+"万 ";
				} 
				else if (priceText.contains("150-200万")) {
					 minPrice = 150;
					 maxPrice = 200;
					 priceText = minPrice+"-"+maxPrice+"万 ";
				} 
				else if (priceText.contains("200-300万")) {
					 minPrice = 200;
					 maxPrice = 300;
					 priceText = minPrice+"-"+maxPrice+"万 ";
				} 
				else if (priceText.contains("300万以上")) {
					 minPrice = 300;
					 maxPrice =300;
					 priceText = maxPrice + "万以上";
				}
				
				searchSummary = "我想在"
						+ districtName
						+ "求购一套"
						+ priceText + roomText + "二手房";
			}
			
			 
			
			// The checks run in order on the rewritten roomText, so the no-limit text is tested
			// first.
			if(roomText.contains("不限")){
				roomIndex = 0;
			}
			else if(roomText.contains("一居")){
				roomIndex = 1;
			}
			else if(roomText.contains("二居")){
				roomIndex = 2;
			}
			else if(roomText.contains("三居")){
				roomIndex = 3;
			}
			else if(roomText.contains("四居")){
				roomIndex = 4;
			}
			 
			// The two buttons act through listener classes that hold this activity; back or an
			// outside touch cancels the dialog.
			MessageDialog dialog = new AlertDialogBuilder(this)
					 .setMessage(searchSummary)
					 .setPositiveButton(R.string.donot_change,  new RadarDismissDialogListener(this))
					 .setNegativeButton(R.string.rebuild,  new RadarConfirmDialogListener(this)).create();
					 
							dialog.setCancelable(true);
							dialog.setCanceledOnTouchOutside(true);
							dialog.show();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 10000:// 区域
			if (resultCode == RESULT_OK) {
				if (null != data) {
					// The picker answers with a HashMap under "result" whose "name" and "id"
					// entries are read here; a non-OK result or null data leaves everything
					// unchanged.
					HashMap<String, String> criteria = (HashMap<String, String>) data
							.getSerializableExtra("result");
					this.districtName = (String) criteria.get("name");
					selectedDistrictId = (String) criteria.get("id");
					// The chosen id and name are also written to the shared SearchCriteriaHelper
					// instance.
					SearchCriteriaHelper
							.getInstance()
							.setSearchCriteria(
									SearchCriteriaMode.CONDITION_DISTRICT,
									selectedDistrictId + "");
					SearchCriteriaHelper.getInstance().setSearchCriteria(
							SearchCriteriaMode.CONDITION_DISTRICT_TXT,
							districtName);
					districtView.setText(districtName);
					
					// A picked district makes the second tab current.
					firstTabIcon.setImageResource(R.drawable.tips_default);
					secondTabIcon.setImageResource(R.drawable.current_tips);
					
				}

			}
			break;
		case 10001:// 价格
			if (resultCode == RESULT_OK) {
				if (null != data) {
					HashMap<String, String> criteria = (HashMap<String, String>) data
							.getSerializableExtra("result");

					// Only the label is kept; the bounds are derived from it when the search
					// button is pressed.
					this.priceText = (String) criteria.get("name");

					priceView.setText(this.priceText);
				}

			}

			break;
		}
	}

	/**
	 * 根据区域名匹配区域id
	 */
	final void matchDistrict() {

		 // Unlike onCreate, this uses the selected city rather than the current one, both for
		 // cityId and for choosing the data source.
		 cityId = ModelManager.getInstance().getMessageStore().getSelectedCityId();
		city = ModelManager.getInstance().getMessageStore().getSelectedCity();
		if (cityId == 4) {
			districtList = SingleCriteriaUntils.getEsfAreaXMData(0);//区域数据
		} 
		else {
			districtList = SingleCriteriaUntils.getEsfDataForDistrict(this);
		}

		selectedDistrictId = null;
		// With no district data, selectedDistrictId stays null.
		if (null == districtList || districtList.size() <= 0) {
			return;
		}
		for (int i = 0; i < districtList.size(); i++) {
			// The first entry whose name occurs inside districtName wins, so a label with extra
			// text around the district name still matches.
			if (districtName.contains((String) districtList.get(i).get("name"))) {
				// Stored ids can carry quotes and spaces; e.g. "\"12\" " becomes "12" after
				// removing quotes and trimming.
				districtId = ((String) districtList.get(i).get("id")).replaceAll("\"", "");
				districtId = districtId.trim();
				selectedDistrictId = districtId;
				break;
			}
		}
	}

	private void locate() {

		 // Coordinates from the message store are copied to fields and then to locals handed to
		 // the geocoding task.
		 LocationEntity entity = ModelManager.getInstance().getMessageStore().getLocation(false);
		areaView.setText("正在定位中...");
		 geocoder = new Geocoder(this);
		latitude = entity.getLatitude();
		longitude = entity.getLongitude();
		
		double lat = latitude;
		double lng = longitude;
		

		// Each call starts a new thread, so repeated presses of the locate button start separate
		// tasks; this method does not wait for the result.
		new Thread(new RadarReverseGeocodeTask(EsfRadarFindHouseDetailActivity.this, lat, lng)).start();
	}
	/*
	 * 户型
	 */
	String roomText = "不限";
	/*
	 * 价格
	 */
	String priceText = "不限";
	HouseApi session;
	Handler handler = new RadarAddressHandler(this);
		Callback<EsfRadarRealtorWrapper> realtorCallback = new RadarRealtorCallback(this);//经纪人
	Callback<PropertyConsultantWrapper> consultantCallback = new RadarConsultantCallback(this);//置业顾问 
}
