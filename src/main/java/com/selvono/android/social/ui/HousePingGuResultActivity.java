/*
 * Shows the result of a house valuation. onCreate reads every input from the launching intent: the
 * assessment, community, date, estate detail, listing info, and the community's average unit and
 * total price as numeric strings. It then starts a horizontal flip animation on the window and
 * calls init, which binds the text views and fills them from those fields. Back does not call
 * super. Instead it opens a loading dialog and submits the assessment fields, the unit price, and
 * the sortMode, filterMode and stepIndex fields through the message store, handing the dialog to a
 * HousePingGuResultCallback.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CommunityEntity;
import com.selvono.android.social.model.entity.EsfInfoEntity;
import com.selvono.android.social.model.entity.EsfRealXQDetailInfo;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.HouseAssessInfo;
import com.selvono.android.social.ui.utils.ConvertNumber;
import com.selvono.android.social.ui.utils.SwitchAnimationUtil;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 楼吧评估页面
 * 
 * */
public class HousePingGuResultActivity extends MBaseActivity {

	CommunityEntity community;
	EsfInfoEntity esfInfo;
	
	String pingguDate;
	
	TextView communityNameText;
	TextView pingguDateText;
	TextView pricePerText;
	TextView totalPriceText;
	TextView totalPriceCnText;
	TextView hxText;
	TextView cxText;
	TextView areaText;
	TextView floorText;
	TextView elevatorText;
	TextView buildYearText;
	TextView developerText;
	TextView greenRateText;
	TextView buildTypeText;
	TextView pendingInfoText;
	
	TextView addressText;
	TextView plotRatioText;
	
	//当前小区的均价
	double communityPricePer;
	/**
	 * Average total price in yuan. init divides it by 10000 for the 万元 figure and also renders the
	 * full amount in Chinese uppercase.
	 */
	double communityPriceTotal;
	
	RadioGroup modeGroup;
	/**
	 * sortMode, filterMode and stepIndex start at 0, are package-private, and are sent as they
	 * stand with the submission in onBackPressed.
	 */
	int sortMode = 0;
	int filterMode = 0;
	
	int stepIndex = 0;
	
	//评估信息
	HouseAssessInfo assessInfo;
	
	//用户id
	private int userId;
	
	@Override
	protected final int getLayoutId() {
		return R.layout.house_assess_result2;
	}

	/**
	 * Supplies green rate, plot ratio, build type, developer and address, but init fills those
	 * only when its green rate is non-null.
	 */
	EsfRealXQDetailInfo esfRealXQDetail;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All extras are read before init, which dereferences assessInfo, community, esfInfo and
		// esfRealXQDetail, so a missing extra surfaces there as a NullPointerException.
		assessInfo = (HouseAssessInfo) this.getIntent().getSerializableExtra("assess");
		userId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		community = (CommunityEntity) this.getIntent().getSerializableExtra("community");

		pingguDate = this.getIntent().getStringExtra("pingguDate");
		esfRealXQDetail = (EsfRealXQDetailInfo) this.getIntent().getSerializableExtra("esfRealXQDetailInfo");
		// parseDouble throws NullPointerException if the extra is absent and NumberFormatException
		// if it is not numeric, so both price extras are required.
		communityPricePer = Double.parseDouble(this.getIntent().getStringExtra("communityPricePer"));// 这里取得的是小区默认平均单价

		communityPriceTotal = Double.parseDouble(this.getIntent().getStringExtra("communityPriceTotal"));// 这里取的是当前小区默认的平均总价

		esfInfo = (EsfInfoEntity) this.getIntent().getSerializableExtra("esfInfo");

		SwitchAnimationUtil util = new SwitchAnimationUtil();// 翻转动画
		util.startAnimation(HousePingGuResultActivity.this.getWindow().getDecorView(), SwitchAnimationUtil.AnimationType.FLIP_HORIZON);
		// 初始化组件
		init();
	}

	private TextView titleText2;
	/**
	 * Binds the views and writes their texts, relying on onCreate having set every intent-derived
	 * field first.
	 */
	private void init() {
		communityNameText = (TextView) this.findViewById(R.id.assess_community_name_text);
		pingguDateText = (TextView) this.findViewById(R.id.assess_date_text);
		pricePerText = (TextView) this.findViewById(R.id.assess_price_total_per_text);
		totalPriceText = (TextView) this.findViewById(R.id.assess_price_total_text);
		totalPriceCnText = (TextView) this.findViewById(R.id.assess_price_total_cn_text);
		hxText = (TextView) this.findViewById(R.id.hxtext);
		cxText = (TextView) this.findViewById(R.id.assess_cx_text);
		areaText = (TextView) this.findViewById(R.id.assess_area_text);
		floorText = (TextView) this.findViewById(R.id.assess_floor_text);
		elevatorText = (TextView) this.findViewById(R.id.assess_elevator_text);
		buildYearText = (TextView) this.findViewById(R.id.assess_build_year_text);
		developerText = (TextView) this.findViewById(R.id.assess_developer_text);
		greenRateText = (TextView) this.findViewById(R.id.assess_green_rate_text);
		buildTypeText = (TextView) this.findViewById(R.id.assess_build_type_text);
		pendingInfoText = (TextView) this.findViewById(R.id.assess_unknown_text);
		addressText = (TextView) this.findViewById(R.id.assess_address_text);
		plotRatioText = (TextView) this.findViewById(R.id.assess_plot_ratio_text);
		modeGroup = (RadioGroup) findViewById(R.id.assess_radio_group);

		
		View likeBtn = findViewById(R.id.button_is_like);
		View notLikeBtn = findViewById(R.id.button_not_like);

		titleText2 = (TextView) this.findViewById(R.id.titleText);
		titleText2.setText(R.string.assess_success_text);
		
		assessNumberText = (TextView) this.findViewById(R.id.assess_number_text);
		
		// The listener is given this activity and both the like and not-like buttons.
		modeGroup.setOnCheckedChangeListener(new HousePingGuRadioListener(this, likeBtn, notLikeBtn));
		communityNameText.setText(community.getCommunityName());
		pingguDateText.setText(pingguDate);
		// The double is appended in Java's default form with no rounding, so 8500 shows as
		// 8500.0元/平米.
		pricePerText.setText(String.valueOf(new StringBuilder(String.valueOf(communityPricePer)).append("元/平米")));
		
		// Example: 1234567 yuan becomes 123.4567, and #.00 with DecimalFormat's default half-even
		// rounding shows 123.46万元/套.
		double totalPrice = (double)communityPriceTotal/10000.0;//评估总价
		DecimalFormat df1 = new DecimalFormat("#.00"); 
		df1.format(totalPrice);
		
		totalPriceText.setText(String.valueOf(new StringBuilder(String.valueOf(df1.format(totalPrice))).append( "万元/套")));
		//转中文大写
		String value = ConvertNumber.digitUppercase(Double.parseDouble(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(communityPriceTotal)));
		totalPriceCnText.setText(value);
		hxText.setText(esfInfo.getHx());
		cxText.setText(esfInfo.getCx());
		areaText.setText(new StringBuilder(String.valueOf(String.valueOf(esfInfo.getArea()))).append("㎡").toString());
		
		// Floor and total floor are joined with a slash, for example 5/18.
		floorText.setText(new StringBuilder(String.valueOf(esfInfo.getFloor())).append("/").append(esfInfo.getTotalFloor()));
		
		// Only an elevator value of exactly 1 shows 有; every other value shows 无.
		String elevatorString = "无";
		if (assessInfo.getElevator() == 1) {
			elevatorString = "有";
		}
		elevatorText.setText(elevatorString);
		buildYearText.setText("暂无");
		//评估编号：楼吧评估第RXM+当前时间（年月日时分秒）
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateString = sdf.format(new Date());
		assessNumberText.setText("楼吧评估第RXM"+dateString);
		
		// If the green rate is null the whole block is skipped, leaving green rate, plot ratio,
		// build type, developer, pending info and address at their layout values.
		String lvHua = esfRealXQDetail.getLvHua();
		if(lvHua != null){
			
			// A trailing percent sign is removed and one is appended again, so 35% and 35 both
			// show 35%; replace removes every percent sign, not only the last.
			if(lvHua.endsWith("%")){
				lvHua = lvHua.replace("%", "");
			}
			
			greenRateText.setText(new StringBuilder(String.valueOf(lvHua)).append("%"));
			String rongJi = esfRealXQDetail.getRongJi();
			// A null plot ratio leaves only that view untouched, and the rest of the block still
			// runs.
			if(rongJi != null){
				
				if(rongJi.endsWith("%")){
					rongJi = rongJi.replace("%", "");
				}
				
				plotRatioText.setText(new StringBuilder(String.valueOf(rongJi)).append("%"));
			}
			// Only the empty string maps to 暂无; any other value, null included, is passed to
			// setText unchanged.
			if("".equals(esfRealXQDetail.getBuildType())){
				buildTypeText.setText("暂无");
			}else{
				buildTypeText.setText(esfRealXQDetail.getBuildType());
			}
			
			if("".equals(esfRealXQDetail.getKaiFaShang())){
				developerText.setText("暂无");
			}else{
				developerText.setText(esfRealXQDetail.getKaiFaShang());
			}
			
			pendingInfoText.setText("暂无");
			addressText.setText(esfRealXQDetail.getAddress());
		}
		
		
	}

	private TextView assessNumberText;

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public final void reload() {
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Rather than closing the screen, this shows a loading dialog and submits the assessment,
	 * passing the dialog to the callback. The city id is read again here instead of being taken
	 * from userId.
	 */
	@Override
	public void onBackPressed() {
		Dialog progressDialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.houseping_loading_text));
		progressDialog.show();
		
		int userId2 = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		HousePingGuResultCallback callback = new HousePingGuResultCallback(this, progressDialog);
		// Arguments go in this order: city id, community id, room, hall, bathroom, balcony, min
		// and max floor, build area, elevator, pointTo, average unit price, then sortMode,
		// filterMode and stepIndex.
		ModelManager.getInstance()
		.getMessageStore()
		.submitMemberFilter(activity, callback, userId2, assessInfo.getCommunityID(),
				assessInfo.getRoom(), assessInfo.getHall(),
				assessInfo.getBathRoom(), assessInfo.getBalcony(),
				assessInfo.getMinFloor(), assessInfo.getMaxFloor(),
				assessInfo.getBuildArea(), assessInfo.getElevator(),
				assessInfo.getPointTo(), communityPricePer, sortMode,
				filterMode, stepIndex);
	}
	
}
