/*
 * Edits the descriptive fields of one house detail record and saves them through the message
 * store. launch stores the record in a static field and starts the screen for a result. onCreate
 * copies each field into a view, and three of those views open picker screens instead of taking
 * typed text. The pickers answer through onActivityResult, which updates both the record and the
 * matching view. saveDetail later copies every view back into the record and sends it with a save
 * callback. Pressing back asks whether to save, and separate listener classes handle the answer.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

public class HouseDetailInfoEditActivity extends MBaseActivity {
	private Resources resources;
	/**
	 * Static and set only by launch, so this screen must be opened through launch; onCreate reads
	 * it at once, and a later launch replaces the record that any open instance is editing.
	 */
	static HouseDetail houseDetail;
	private TextView purposeView;
	private TextView houseFeatureView;
	private TextView buildingTypeView;
	private EditText projfitmentEdit;
	private EditText loupanNameEdit;
	private EditText businessCircleEdit;
	private EditText kaipanDetailEdit;
	private EditText ruzhuDateEdit;
	private EditText floorArearatioEdit;
	private EditText lvhuaRateEdit;
	private EditText parkingNumEdit;
	private EditText zhuHuTotalEdit;
	private TextView houseTypeView;
	private EditText propertyMoneyEdit;
	private EditText propertyCompanyEdit;
	private EditText developerEdit;
	private EditText saleCardEdit;
	/**
	 * The three request codes let onActivityResult tell which picker answered; launch itself uses
	 * 10700 toward its own caller.
	 */
	private static int houseTypeRequest = 10000;
	private static int buildingTypeRequest = 10001;
	private static int purposeRequest = 10002;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = this.getResources();
		showTitleBar(true);
		setTexts(null, resources.getString(R.string.house_detail_info_edit),
				resources.getString(R.string.complete));

		initViews();

		// Only purpose, building type and house type get this click listener, because their values
		// come from other screens; house feature is shown but has no picker.
		purposeView = (TextView) findViewById(R.id.purpose);
		purposeView.setOnClickListener(this);
		houseFeatureView = (TextView) findViewById(R.id.house_feature);
		buildingTypeView = (TextView) findViewById(R.id.building_type);
		buildingTypeView.setOnClickListener(this);
		projfitmentEdit = (EditText) findViewById(R.id.projfitment);
		loupanNameEdit = (EditText) findViewById(R.id.loupan_name);
		businessCircleEdit = (EditText) findViewById(R.id.business_circle);
		kaipanDetailEdit = (EditText) findViewById(R.id.kaipan_detail);
		ruzhuDateEdit = (EditText) findViewById(R.id.ruzhu_date);
		floorArearatioEdit = (EditText) findViewById(R.id.floor_arearatio);
		lvhuaRateEdit = (EditText) findViewById(R.id.lvhua_rate);
		parkingNumEdit = (EditText) findViewById(R.id.parking_num);
		zhuHuTotalEdit = (EditText) findViewById(R.id.zhu_hu_total);
		houseTypeView = (TextView) findViewById(R.id.house_type);
		houseTypeView.setOnClickListener(this);
		propertyMoneyEdit = (EditText) findViewById(R.id.property_money);
		propertyCompanyEdit = (EditText) findViewById(R.id.property_company);
		developerEdit = (EditText) findViewById(R.id.developer);
		saleCardEdit = (EditText) findViewById(R.id.sale_card);

		purposeView.setText(houseDetail.getPurpose());
		houseFeatureView.setText(houseDetail.getHouseFeature());
		buildingTypeView.setText(houseDetail.getBuildingType());
		projfitmentEdit.setText(houseDetail.getProjfitment());
		loupanNameEdit.setText(houseDetail.getLoupanName());
		businessCircleEdit.setText(houseDetail.getBusinessCircle());
		kaipanDetailEdit.setText(houseDetail.getKaipanDetail());
		ruzhuDateEdit.setText(houseDetail.getRuzhuDate());
		floorArearatioEdit.setText(houseDetail.getFloorArearatio());
		lvhuaRateEdit.setText(houseDetail.getLvhuaRate());
		parkingNumEdit.setText(houseDetail.getParkingNum());
		zhuHuTotalEdit.setText(houseDetail.getZhuHuTotal());
		houseTypeView.setText(houseDetail.getHouseType());
		propertyMoneyEdit.setText(houseDetail.getPropertyMoney());
		propertyCompanyEdit.setText(houseDetail.getPropertyCompany());
		developerEdit.setText(houseDetail.getDeveloper());
		saleCardEdit.setText(houseDetail.getSaleCard());
	}

	final void saveDetail() {
		// Every field, including the picker-driven ones, is read back from its view and trimmed,
		// so values from onActivityResult arrive through the view text; purposeIds and the min and
		// max house type are not read from views and keep what onActivityResult last stored.
		houseDetail.setPurpose(purposeView.getText().toString().trim());
		houseDetail.setHouseFeature(houseFeatureView.getText().toString()
				.trim());
		houseDetail.setBuildingType(buildingTypeView.getText().toString()
				.trim());
		houseDetail.setProjfitment(projfitmentEdit.getText().toString().trim());
		houseDetail.setLoupanName(loupanNameEdit.getText().toString().trim());
		houseDetail.setBusinessCircle(businessCircleEdit.getText().toString()
				.trim());
		houseDetail.setKaipanDetail(kaipanDetailEdit.getText().toString()
				.trim());
		houseDetail.setRuzhuDate(ruzhuDateEdit.getText().toString().trim());
		houseDetail.setFloorArearatio(floorArearatioEdit.getText().toString()
				.trim());
		houseDetail.setLvhuaRate(lvhuaRateEdit.getText().toString().trim());
		houseDetail.setParkingNum(parkingNumEdit.getText().toString().trim());
		houseDetail.setZhuHuTotal(zhuHuTotalEdit.getText().toString().trim());
		houseDetail.setHouseType(houseTypeView.getText().toString().trim());
		houseDetail.setPropertyMoney(propertyMoneyEdit.getText().toString()
				.trim());
		houseDetail.setPropertyCompany(propertyCompanyEdit.getText().toString()
				.trim());
		houseDetail.setDeveloper(developerEdit.getText().toString().trim());
		houseDetail.setSaleCard(saleCardEdit.getText().toString().trim());
		// The save outcome is left to the callback, which is built with this activity.
		ModelManager.getInstance().getMessageStore()
				.saveHouseDetail(activity, houseDetail, new HouseDetailInfoEditSaveCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.purpose:
			// The purpose and building type pickers load their options by loupan id, while the
			// house type picker is given the current "min;max" string.
			HouseDetailInfoEditPropertyTypeActivity.launch(activity,
					purposeRequest, houseDetail.getLoupanId());
			break;
		case R.id.building_type:
			HouseDetailInfoEditLoupanBuildingTypeActivity.launch(activity,
					buildingTypeRequest, houseDetail.getLoupanId());
			break;
		case R.id.house_type:
			HouseDetailInfoEditLoupanTypeActivity
					.launch(activity, houseTypeRequest, houseDetail
							.getHouseType());
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The dialog asks whether to leave without saving; the negative button means save, and the
		// positive button means leave without saving.
		new AlertDialogBuilder(activity).setTitle("提示").setMessage("不保存退出？")
		.setNegativeButton("保存", new HouseDetailInfoEditRetryListener(this))
		.setPositiveButton("不保存", new HouseDetailInfoEditCancelListener(this))
		.create().show();
		// The transition is requested right after the dialog appears, not after the user answers.
		UIHelper.animSwitchActivity(this,
				AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results carrying any other request code fall through every branch and are ignored.
		if(requestCode==houseTypeRequest){
			if (resultCode == Activity.RESULT_OK && data != null) {
				String resultMin = data.getStringExtra("strMinHZ");
				String resultMax = data.getStringExtra("strMaxHZ");
				houseDetail.setMinHouseType(resultMin);
				houseDetail.setMaxHouseType(resultMax);
				// The range is joined as "min;max", the form the house type picker splits again:
				// "2" and "4" give "2;4", and an empty min with "4" gives ";4".
				houseDetail.setHouseType(new StringBuilder().append(resultMin).append(";").append(resultMax).toString());
				houseTypeView.setText(new StringBuilder().append(resultMin).append(";").append(resultMax).toString());		
			} 
		} else if(requestCode==purposeRequest){
			if (resultCode == Activity.RESULT_OK && data != null) {
				String result = data.getStringExtra("result");
				// ids is a comma list parallel to result; it is kept only in the record and never
				// shown.
				String ids = data.getStringExtra("ids");
				houseDetail.setPurpose(result);
				houseDetail.setPurposeIds(ids);
				purposeView.setText(result);
			}
		} else if(requestCode==buildingTypeRequest){
			if (resultCode == Activity.RESULT_OK && data != null) {
				String result = data.getStringExtra("result");
				houseDetail.setBuildingType(result);
				buildingTypeView.setText(result);
			} 
		}  
	}

	@Override
	protected final boolean isLoadingEnabled() {
		// Each call to this hook runs saveDetail first and then returns false.
		saveDetail();
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.house_detail_info_edit_layout;
	}

	@Override
	public final void reload() {
	}

	public static void launch(Activity activity, HouseDetail houseDetail) {
		Intent intent = new Intent(activity,
				HouseDetailInfoEditActivity.class);
		// Set before startActivityForResult so that onCreate can find it.
		HouseDetailInfoEditActivity.houseDetail = houseDetail;
		activity.startActivityForResult(intent, 10700);
		UIHelper.animSwitchActivity(activity,
				AnimDisplayMode.PUSH_LEFT_ENTER);
	}

}
