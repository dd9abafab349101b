/*
 * Form for editing a property detail record. The constructor stores the record in a static field.
 * onActivityCreated binds the form views into static fields and fills them from that record. Three
 * of the views open picker activities whose results write back to both the record and the view.
 * The static saveHouseDetail copies trimmed text from each view into the record and sends it
 * through the message store, reporting through HouseDetailSaveCallback. Because this state is
 * static, a second instance overwrites what the first uses, and saveHouseDetail works only between
 * onActivityCreated and onDestroyView.
 */
package com.selvono.android.social.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.ui.HouseDetailInfoEditLoupanBuildingTypeActivity;
import com.selvono.android.social.ui.HouseDetailInfoEditLoupanTypeActivity;
import com.selvono.android.social.ui.HouseDetailInfoEditPropertyTypeActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

@SuppressLint("ValidFragment")
public final class HouseDetailEditFragment extends Fragment implements
		View.OnClickListener {
	private View rootView;
	private Resources resources;
	/**
	 * Read by HouseDetailSaveCallback as well, together with activity.
	 */
	static HouseDetail houseDetail;
	static Activity activity;

	/**
	 * These are set in onActivityCreated and nulled in onDestroyView. Static calls outside that
	 * window throw NullPointerException.
	 */
	private static TextView purposeView;
	private static TextView houseFeatureView;
	private static TextView buildingTypeView;
	private static EditText projFitmentView;
	private static EditText businessCircleView;
	private static EditText kaipanDetailView;
	private static EditText ruzhuDateView;

	private static EditText floorAreaRatioView;
	private static EditText lvhuaRateView;
	private static EditText parkingNumView;
	private static EditText zhuHuTotalView;
	private static TextView houseTypeView;
	private static EditText propertyMoneyView;
	private static EditText propertyCompanyView;
	private static EditText developerView;
	private static EditText saleCardView;

	private EditText extraInfoView;
	/**
	 * Request codes that onActivityResult matches to tell which picker returned.
	 */
	private static int houseTypeRequest = 10003;
	private static int buildingTypeRequest = 10004;
	private static int purposeRequest = 10005;

	/**
	 * Writes the record into the static field, replacing any record an earlier instance stored.
	 */
	public HouseDetailEditFragment(HouseDetail houseDetail) {
		HouseDetailEditFragment.houseDetail = houseDetail;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		resources = getResources();
		// getView() returns the layout inflated in onCreateView, which has already run at this
		// point in the lifecycle.
		rootView = getView();

		purposeView = (TextView) rootView
				.findViewById(R.id.purpose_type_content);
		// Only the purpose, building type and house type views get this fragment as click
		// listener, and each one opens a picker.
		purposeView.setOnClickListener(this);
		houseFeatureView = (TextView) rootView.findViewById(R.id.house_feature);
		buildingTypeView = (TextView) rootView
				.findViewById(R.id.building_type_content);
		buildingTypeView.setOnClickListener(this);
		projFitmentView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_fitment);
		extraInfoView = (EditText) rootView.findViewById(R.id.extra_info);
		businessCircleView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_business_circle);
		kaipanDetailView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_launching_detail_list);
		ruzhuDateView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_entry_time_list);
		floorAreaRatioView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_plot_ratio);
		lvhuaRateView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_greening_rate);
		parkingNumView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_parking_space);
		zhuHuTotalView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_total_number);
		houseTypeView = (TextView) rootView
				.findViewById(R.id.house_detail_edit_rooms);
		houseTypeView.setOnClickListener(this);
		propertyMoneyView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_property_fee);
		propertyCompanyView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_property_company);
		developerView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_developer);
		saleCardView = (EditText) rootView
				.findViewById(R.id.house_detail_edit_sales_license);

		// Requires houseDetail to be set, since each getter is called on it directly.
		showHouseDetail();
		showHouseDetail();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.house_detail_edit_page,
				container, false);
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleans up only while the static purposeView still belongs to this fragment's own view
		// tree. This keeps a destroyed older instance from wiping views that a newer instance has
		// already bound.
		if (rootView != null && purposeView != null
				&& rootView.findViewById(R.id.purpose_type_content) == purposeView) {
			// The activity reference survives view recreation and is dropped only when the
			// activity itself is finishing.
			if (activity.isFinishing()) {
				activity = null;
			}
			purposeView = null;
			houseFeatureView = null;
			buildingTypeView = null;
			projFitmentView = null;
			businessCircleView = null;
			kaipanDetailView = null;
			ruzhuDateView = null;
			floorAreaRatioView = null;
			lvhuaRateView = null;
			parkingNumView = null;
			zhuHuTotalView = null;
			houseTypeView = null;
			propertyMoneyView = null;
			propertyCompanyView = null;
			developerView = null;
			saleCardView = null;
		}
	}

	/**
	 * Copies each field of the record into its matching view, which assumes both the views and
	 * houseDetail are non-null.
	 */
	private static void showHouseDetail() {
		purposeView.setText(houseDetail.getPurpose());
		houseFeatureView.setText(houseDetail.getHouseFeature());
		buildingTypeView.setText(houseDetail.getBuildingType());
		projFitmentView.setText(houseDetail.getProjfitment());
		businessCircleView.setText(houseDetail.getBusinessCircle());
		kaipanDetailView.setText(houseDetail.getKaipanDetail());
		ruzhuDateView.setText(houseDetail.getRuzhuDate());
		floorAreaRatioView.setText(houseDetail.getFloorArearatio());
		lvhuaRateView.setText(houseDetail.getLvhuaRate());
		parkingNumView.setText(houseDetail.getParkingNum());
		zhuHuTotalView.setText(houseDetail.getZhuHuTotal());
		houseTypeView.setText(houseDetail.getHouseType());
		propertyMoneyView.setText(houseDetail.getPropertyMoney());
		propertyCompanyView.setText(houseDetail.getPropertyCompany());
		developerView.setText(houseDetail.getDeveloper());
		saleCardView.setText(houseDetail.getSaleCard());
	}

	/**
	 * Reads each view, trims the text and writes it into the record, then saves asynchronously.
	 * The house type and purpose are saved as their displayed text. Their separate min/max and id
	 * fields were set earlier by onActivityResult.
	 */
	public static void saveHouseDetail() {
		houseDetail.setPurpose(purposeView.getText().toString().trim());
		houseDetail.setHouseFeature(houseFeatureView.getText().toString()
				.trim());
		houseDetail
				.setBuildingType(buildingTypeView.getText().toString().trim());
		houseDetail.setProjfitment(projFitmentView.getText().toString().trim());
		houseDetail.setBusinessCircle(businessCircleView.getText().toString()
				.trim());
		houseDetail
				.setKaipanDetail(kaipanDetailView.getText().toString().trim());
		houseDetail.setRuzhuDate(ruzhuDateView.getText().toString().trim());
		houseDetail.setFloorArearatio(floorAreaRatioView.getText().toString()
				.trim());
		houseDetail.setLvhuaRate(lvhuaRateView.getText().toString().trim());
		houseDetail.setParkingNum(parkingNumView.getText().toString().trim());
		houseDetail.setZhuHuTotal(zhuHuTotalView.getText().toString().trim());
		houseDetail.setHouseType(houseTypeView.getText().toString().trim());
		houseDetail.setPropertyMoney(propertyMoneyView.getText().toString()
				.trim());
		houseDetail.setPropertyCompany(propertyCompanyView.getText().toString()
				.trim());
		houseDetail.setDeveloper(developerView.getText().toString().trim());
		houseDetail.setSaleCard(saleCardView.getText().toString().trim());
		// The outcome goes to HouseDetailSaveCallback, which shows it through the static activity.
		ModelManager
				.getInstance()
				.getMessageStore()
				.saveHouseDetail(activity, houseDetail,
						new HouseDetailSaveCallback());
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Each picker receives the loupan id under "loupanId" and is started from the fragment, so
		// its result returns to this fragment's onActivityResult. The push-left transition is
		// applied right after the start.
		case R.id.house_detail_edit_rooms:
			intent = new Intent(activity,
					HouseDetailInfoEditLoupanTypeActivity.class);
			intent.putExtra("loupanId", houseDetail.getLoupanId());
			startActivityForResult(intent, houseTypeRequest);
			UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
			break;
		case R.id.building_type_content:
			intent = new Intent(activity,
					HouseDetailInfoEditLoupanBuildingTypeActivity.class);
			intent.putExtra("loupanId", houseDetail.getLoupanId());
			startActivityForResult(intent, buildingTypeRequest);
			UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
			break;
		case R.id.purpose_type_content:
			intent = new Intent(activity,
					HouseDetailInfoEditPropertyTypeActivity.class);
			intent.putExtra("loupanId", houseDetail.getLoupanId());
			startActivityForResult(intent, purposeRequest);
			UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result other than RESULT_OK, or one without a data intent, leaves the record and the
		// views unchanged.
		if (requestCode == houseTypeRequest) {
			// 户型
			if (resultCode == Activity.RESULT_OK && data != null) {
				String stringDisplay = "";
				String strMinHouseType = data.getStringExtra("strMinHZ");
				String strMaxHouseType = data.getStringExtra("strMaxHZ");
				houseDetail.setMinHouseType(strMinHouseType);
				houseDetail.setMaxHouseType(strMaxHouseType);
				// The min and max house types are joined with a semicolon, so "2" and "4" give
				// "2;4". That text is both stored as houseType and shown.
				stringDisplay = strMinHouseType + ";" + strMaxHouseType;
				houseDetail.setHouseType(stringDisplay);
				houseTypeView.setText(stringDisplay);
			}
		} else if (requestCode == purposeRequest) {
			// 用途
			if (resultCode == Activity.RESULT_OK && data != null) {
				String result = data.getStringExtra("result");
				// The purpose picker returns display text under "result" and matching ids under
				// "ids", and both are kept.
				String ids = data.getStringExtra("ids");
				houseDetail.setPurpose(result);
				houseDetail.setPurposeIds(ids);
				purposeView.setText(result);
			}
		} else if (requestCode == buildingTypeRequest) {
			// 建筑类型
			if (resultCode == Activity.RESULT_OK && data != null) {
				// For the building type, only the text result is stored and shown.
				String result = data.getStringExtra("result");
				houseDetail.setBuildingType(result);
				buildingTypeView.setText(result);
			}
		}
	}

}
