/*
 * Handles taps on the map screen's seven place-category buttons: bus, subway, school, house,
 * hospital, bank and shopping. Each case calls highlightPoiType, sets that category's selected
 * icon, tints its label, stores an English tag in poiType, and starts a nearby place search around
 * activity.center with the matching Chinese keyword.
 */
package com.selvono.android.social.ui;

import android.graphics.Color;
import android.view.View;

final class DetailInfoMapCategoryClickListener implements View.OnClickListener {
	final DetailInfoMapActivity activity;

	DetailInfoMapCategoryClickListener(
			DetailInfoMapActivity detailinfomapactivity) {
		activity = detailinfomapactivity;
	}

	// highlights the chosen POI category and searches nearby places of that kind
	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		// The case values are view ids. A view with any other id falls to the default branch and
		// nothing happens.
		case 2131231782:
			// highlightPoiType runs before this button's icon and color are set, so the chosen
			// button's styling is applied last.
			activity.highlightPoiType();
			activity.busIcon.setImageResource(2130839578);
			// rgb(0, 136, 231) is the same label color in all seven cases.
			activity.busLabel.setTextColor(Color.rgb(0, 136, 231));
			// poiType gets an English tag while searchPoi gets the Chinese search word. Each case
			// sets both, so a new category must add both.
			activity.poiType = "bus";
			activity.searchPoi("公交", activity.center);
			break;
		case 2131231785:
			activity.highlightPoiType();
			activity.subwayIcon.setImageResource(2130839593);
			activity.subwayLabel.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "subway";
			activity.searchPoi("地铁", activity.center);
			break;
		case 2131231788:
			activity.highlightPoiType();
			activity.schoolIcon.setImageResource(2130839588);
			activity.schoolLabel.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "school";
			activity.searchPoi("学校", activity.center);
			break;
		case 2131231791:
			activity.highlightPoiType();
			activity.houseIcon.setImageResource(2130839582);
			activity.houseLabel.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "house";
			activity.searchPoi("楼盘", activity.center);
			break;
		case 2131231794:
			activity.highlightPoiType();
			activity.hospitalIcon.setImageResource(2130839580);
			activity.hospitalLabel.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "hospital";
			activity.searchPoi("医院", activity.center);
			break;
		case 2131231797:
			activity.highlightPoiType();
			activity.bankIcon.setImageResource(2130839575);
			activity.bankLabel.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "bank";
			activity.searchPoi("银行", activity.center);
			break;
		case 2131231800:
			activity.highlightPoiType();
			activity.shopIcon.setImageResource(2130839591);
			activity.shopLabel.setTextColor(Color.rgb(0, 136, 231));
			activity.poiType = "shop";
			activity.searchPoi("购物", activity.center);
			break;
		default:
			break;
		}
	}
}
