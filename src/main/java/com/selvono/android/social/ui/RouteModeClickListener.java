/*
 * Click handler for the nearby-place panel of RouteInfoMapActivity. Each category view highlights
 * its icon and label, records the category in poiType and calls searchPoi with that category's
 * keyword around targetPoint. The route view instead opens the stored coordinates in an external
 * map app through a geo: URI. Clicks from any other view id do nothing.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;

final class RouteModeClickListener implements View.OnClickListener {
	final RouteInfoMapActivity activity;

	RouteModeClickListener(RouteInfoMapActivity routeInfoMapActivity) {
		activity = routeInfoMapActivity;
	}

	@Override
	public final void onClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
		case R.id.subpoi_pannel_bus: {
			activity.showPoiIcon();
			// The integer goes straight to setImageResource as a drawable resource ID; each
			// category case repeats this pattern with its own ID.
			activity.busIcon.setImageResource(2130839578);
			// Every category label uses the same highlight colour, RGB (0, 136, 231).
			activity.busText.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "bus";
			activity.searchPoi("公交", activity.targetPoint);
			break;
		}
		case R.id.subpoi_pannel_subway: {
			activity.showPoiIcon();
			activity.subwayIcon.setImageResource(2130839593);
			activity.subwayText.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "subway";
			activity.searchPoi("地铁", activity.targetPoint);
			break;
		}
		case R.id.subpoi_pannel_school: {
			activity.showPoiIcon();
			activity.schoolIcon.setImageResource(2130839588);
			activity.schoolText.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "school";
			activity.searchPoi("学校", activity.targetPoint);
			break;
		}
		case R.id.subpoi_pannel_house: {
			activity.showPoiIcon();
			activity.houseIcon.setImageResource(2130839582);
			activity.houseText.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "house";
			activity.searchPoi("楼盘", activity.targetPoint);
			break;
		}
		case R.id.subpoi_pannel_hospital: {
			activity.showPoiIcon();
			activity.hospitalIcon.setImageResource(2130839580);
			activity.hospitalText.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "hospital";
			activity.searchPoi("医院", activity.targetPoint);
			break;
		}
		case R.id.subpoi_pannel_bank: {
			activity.showPoiIcon();
			activity.bankIcon.setImageResource(2130839575);
			activity.bankText.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "bank";
			activity.searchPoi("银行", activity.targetPoint);
			break;
		}
		case R.id.subpoi_pannel_shop: {
			activity.showPoiIcon();
			activity.shopIcon.setImageResource(2130839591);
			activity.shopText.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "shop";
			activity.searchPoi("购物", activity.targetPoint);
			break;
		}
		case R.id.subpoi_pannel_route:
			try {
				// For example, latitude 31.2, longitude 121.5 and houseName "A B" give
				// geo:31.2,121.5?q=31.2,121.5(A%20B). String.valueOf turns a null name into
				// "null".
				String url = "geo:" + activity.latitude + "," + activity.longitude + "?q=" + activity.latitude + "," + activity.longitude + "(" + Uri.encode(String.valueOf(activity.houseName)) + ")";
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				activity.startActivity(intent);
			} catch (Exception e) {
				UiUtils.showToastOnUiThread(activity, "您未安装地图，不能查看！");
			}
			break;
		}
	}
}
