/*
 * Handles clicks on the map's category buttons. Each category has two button ids that run the same
 * steps: reset every category icon, highlight the chosen icon and label, record the category in
 * currentCategory, and start a POI search around houseCenter with a category keyword.
 */
package com.selvono.android.social.ui;

import android.graphics.Color;
import android.view.View;

import com.selvono.android.social.R;

/**
 * 地图分类的单击监听器
 */
final class MapCategoryClickListener implements View.OnClickListener{

	final ManagerMapActivity activity;
	
	MapCategoryClickListener(ManagerMapActivity mapActivity){
		activity = mapActivity;
	}
	
	@Override
	public final void onClick(View v) {
		// Ids that are not listed fall to default and do nothing.
		switch (v.getId()) {
		case R.id.btn_center_house: case R.id.btn_house:
			// restoreCategoryIcon runs first, so only the newly chosen category stays highlighted.
			activity.restoreCategoryIcon();
			activity.houseIcon.setImageResource(R.drawable.manage_map_home_selected);
			activity.houseText.setTextColor(Color.rgb(0x00, 0x88, 0xe7));
			// currentCategory holds a short English key, while the search uses a Chinese keyword;
			// for example, the bank buttons store "bank" and search for "银行".
			activity.currentCategory = "house";
			activity.searchPoi("楼盘", activity.houseCenter);
			break;
		case R.id.btn_center_bank: case R.id.btn_bank:
			activity.restoreCategoryIcon();
			activity.bankIcon.setImageResource(R.drawable.manage_map_bank_selected);
			activity.bankText.setTextColor(Color.rgb(0x00, 0x88, 0xe7));
			activity.currentCategory = "bank";
			activity.searchPoi("银行", activity.houseCenter);
			break;
		case R.id.btn_center_hospital: case R.id.btn_hospital:
			activity.restoreCategoryIcon();
			activity.hospitalIcon.setImageResource(R.drawable.manage_map_hospital_selected);
			activity.hospitalText.setTextColor(Color.rgb(0x00, 0x88, 0xe7));
			activity.currentCategory = "hospital";
			activity.searchPoi("医院", activity.houseCenter);
			break;
		case R.id.btn_center_shop: case R.id.btn_shop:
			activity.restoreCategoryIcon();
			activity.shopIcon.setImageResource(R.drawable.manage_map_shop_selected);
			activity.shopText.setTextColor(Color.rgb(0x00, 0x88, 0xe7));
			activity.currentCategory = "shop";
			activity.searchPoi("购物", activity.houseCenter);
			break;
		case R.id.btn_center_school: case R.id.btn_school:
			activity.restoreCategoryIcon();
			activity.schoolIcon.setImageResource(R.drawable.manage_map_school_selected);
			activity.schoolText.setTextColor(Color.rgb(0x00, 0x88, 0xe7));
			activity.currentCategory = "school";
			activity.searchPoi("学校", activity.houseCenter);
			break;
		case R.id.btn_center_bus: case R.id.btn_bus:
			activity.restoreCategoryIcon();
			activity.busIcon.setImageResource(R.drawable.manage_map_bus_selected);
			activity.busText.setTextColor(Color.rgb(0x00, 0x88, 0xe7));
			activity.currentCategory = "bus";
			activity.searchPoi("公交", activity.houseCenter);
			break;
		case R.id.btn_center_subway: case R.id.btn_subway:
			activity.restoreCategoryIcon();
			activity.subwayIcon.setImageResource(R.drawable.manage_map_subway_selected);
			activity.subwayText.setTextColor(Color.rgb(0x00, 0x88, 0xe7));
			activity.currentCategory = "subway";
			activity.searchPoi("地铁", activity.houseCenter);
		// The subway case has no break of its own and falls into default, which only breaks, so it
		// ends the same way as the other cases.
		default:
			break;
		}
		
	}

}
