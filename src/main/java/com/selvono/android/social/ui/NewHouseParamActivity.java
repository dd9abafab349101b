/*
 * Shows the parameters of one property project, taken from the HouseDetail that start() puts into
 * the Intent under "house_detail". onCreate fills every labelled TextView of
 * activity_factor_detail once, passing the ht_price_info_null string to UiUtils.valueOrDefault as
 * the fallback. Some values get a unit suffix only when a real value is present, and the floor
 * area ratio view is written only in that case. The only click handled is the back button.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class NewHouseParamActivity extends MBaseActivity {

	/**
	 * 楼盘对象
	 */
	private HouseDetail houseDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Sets the back, title and right labels of the base title bar; the right label is empty.
        setTexts("返回", "楼盘参数", "");
        // The extra is required: if it is missing, h is null and the first getter call below
        // throws.
        houseDetail = (HouseDetail) getIntent().getSerializableExtra("house_detail");

        HouseDetail h = houseDetail;
        ((TextView) findViewById(R.id.param_purpose))
        .setText(UiUtils.valueOrDefault(h.getPurpose(),
        getResources().getString(R.string.ht_price_info_null)));
        ((TextView) findViewById(R.id.param_housefeature))
        .setText(UiUtils.valueOrDefault(
        h.getHouseFeature(),
        getResources().getString(R.string.ht_price_info_null)));
        ((TextView) findViewById(R.id.param_buildingtype))
        .setText(UiUtils.valueOrDefault(
        h.getBuildingType(),
        getResources().getString(R.string.ht_price_info_null)));
        ((TextView) findViewById(R.id.param_projfitment))
        .setText(UiUtils.valueOrDefault(
        h.getProjfitment(),
        getResources().getString(R.string.ht_price_info_null)));
        ((TextView) findViewById(R.id.param_availablespace))
        .setText(UiUtils.valueOrDefault(
        "",getResources().getString(R.string.ht_price_info_null)));
        ((TextView) findViewById(R.id.param_businesscircle))
        .setText(UiUtils.valueOrDefault(h.getBusinessCircle(),
        getResources().getString(R.string.ht_price_info_null)));
        // The year suffix "年" is added only to a non-blank value; otherwise the placeholder
        // resource text is shown.
        if (!UiUtils.isBlank(h.getPropertyYear())) {
        ((TextView) findViewById(R.id.param_propertyyear))
        .setText(h.getPropertyYear() + "年");
        } else {
        ((TextView) findViewById(R.id.param_propertyyear))
        .setText(R.string.ht_price_info_null);
        }
        TextView kaiPanDate = (TextView) findViewById(R.id.param_kaipandate);
        // The opening detail text is preferred; if it is blank, the second opening date is used,
        // and then the placeholder.
        if (!UiUtils.isBlank(h.getKaipanDetail())) {
        kaiPanDate.setText(h.getKaipanDetail());
        } else {
        kaiPanDate
        .setText(UiUtils.valueOrDefault(h.getKaipanDate2(),
        getResources().getString(R.string.ht_price_info_null)));
        }
        ((TextView) findViewById(R.id.param_ruzhudate)).setText(UiUtils
        .valueOrDefault(h.getRuzhuDate(), getResources().getString(
        R.string.ht_price_info_null)));
        // This view is written only for a real value, so when the ratio is missing the layout's
        // own text stays.
        String floorAreaRatio = UiUtils.valueOrDefault(
        h.getFloorArearatio(), getResources().getString(
        R.string.ht_price_info_null));
        if (!floorAreaRatio.equals(getResources().getString(
        R.string.ht_price_info_null))) {
        ((TextView) findViewById(R.id.param_floorarearatio))
        .setText(floorAreaRatio);
        }
        // A unit is appended only to a real value: "35" becomes "35%", while the placeholder stays
        // unchanged.
        String lvhuaRate = UiUtils.valueOrDefault(h.getLvhuaRate(),
        getResources().getString(R.string.ht_price_info_null));
        if (!lvhuaRate.equals(getResources().getString(
        R.string.ht_price_info_null))) {
        lvhuaRate = lvhuaRate + "%";
        }
        ((TextView) findViewById(R.id.param_lvhuarate)).setText(lvhuaRate);
        // Parking gets the count suffix "个" only when non-blank, for example "200" becomes "200个".
        if (!UiUtils.isBlank(h.getParkingNum())) {
        ((TextView) findViewById(R.id.param_parkingnum))
        .setText(h.getParkingNum() + "个");
        } else {
        ((TextView) findViewById(R.id.param_parkingnum))
        .setText(R.string.ht_price_info_null);
        }
        // The household total follows the same rule: "1200" becomes "1200户", and the placeholder
        // is left as it is.
        String zhuhutotal = UiUtils.valueOrDefault(h.getZhuHuTotal(),
        getResources().getString(R.string.ht_price_info_null));
        if (!zhuhutotal.equals(getResources().getString(
        R.string.ht_price_info_null))) {
        zhuhutotal = zhuhutotal + "户";
        }
        ((TextView) findViewById(R.id.param_zhuhutotal))
        .setText(zhuhutotal);
        ((TextView) findViewById(R.id.param_property_money)).setText(UiUtils
        .valueOrDefault(h.getPropertyMoney(), getResources().getString(
        R.string.ht_price_info_null)));
        ((TextView) findViewById(R.id.param_property_company)).setText(UiUtils
        .valueOrDefault(h.getPropertyCompany(), getResources()
        .getString(R.string.ht_price_info_null)));
        ((TextView) findViewById(R.id.param_developer)).setText(UiUtils
        .valueOrDefault(h.getDeveloper(), getResources().getString(
        R.string.ht_price_info_null)));
        ((TextView) findViewById(R.id.param_salecard)).setText(UiUtils
        .valueOrDefault(h.getSaleCard(), getResources().getString(
        R.string.ht_price_info_null)));
        ((TextView) findViewById(R.id.param_housetype)).setText(UiUtils
        .valueOrDefault(h.getHouseType(), getResources().getString(
        R.string.ht_price_info_null)));

	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled, and it behaves like the system back key.
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPressed();
			break;

		default:
			break;
		}

	}

	public static void start(Activity activity, HouseDetail house) {
		Intent intent = new Intent(activity, NewHouseParamActivity.class);
		// The HouseDetail travels as a serializable extra under the key that onCreate reads back.
		intent.putExtra("house_detail", house);
		activity.startActivity(intent);
		// The push-left animation runs right after the new screen is started, for the transition
		// into it.
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public final void reload() {

	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_factor_detail;
	}
}
