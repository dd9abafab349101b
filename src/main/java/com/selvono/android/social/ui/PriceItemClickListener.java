/*
 * Handles a pick in the price filter popup. It queues the selection marks, logs an analytics event
 * for rows 1 to 5, closes the popup and reads the row's price bounds into the activity. It then
 * saves the text and both bounds to the shared search criteria, updates both price labels and
 * searches with all current filters.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;

import java.util.HashMap;

final class PriceItemClickListener implements AdapterView.OnItemClickListener {
	PriceItemClickListener(NewHouseListActivity activity,
			PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onItemClick(AdapterView<?> parent, View clickedView,
			int position, long id) {
		// Posted so that PriceSelectRunnable updates the marks after this handler returns.
		new Handler().post(new PriceSelectRunnable(this, position));
		// Row 0 and rows past 5 log no event.
		if (position == 1) {
			EventStatistics.umengStatistics(EventEnum.NewhousePriceYWYX);
		} else if (position == 2) {
			EventStatistics.umengStatistics(EventEnum.NewhousePriceYWWYX);
		} else if (position == 3) {
			EventStatistics.umengStatistics(EventEnum.NewhousePriceLWYX);
		} else if (position == 4) {
			EventStatistics.umengStatistics(EventEnum.NewhousePriceSWYX);
		} else if (position == 5) {
			EventStatistics.umengStatistics(EventEnum.NewhousePriceSWYS);
		}
		this.popupWindow.dismiss();
		HashMap<String, String> selectedPrice = ((HashMap<String, String>) this.activity.filterAdapter
				.getItem(position));
		String selectedPriceName = selectedPrice.get("name");
		// Each row must hold integer strings under "minPrice" and "maxPrice"; a bound such as
		// "5000" is parsed to 5000 and stored back as "5000" below.
		this.activity.minPrice = Integer.parseInt(selectedPrice.get("minPrice"));
		this.activity.maxPrice = Integer.parseInt(selectedPrice.get("maxPrice"));

		SearchCriteriaHelper.getInstance().setSearchCriteria(
				SearchCriteriaMode.CONDITION_PRICE_TXT, selectedPriceName);
		SearchCriteriaHelper
				.getInstance()
				.setSearchCriteria(
						SearchCriteriaMode.CONDITION_PRICE_MAX,
						new StringBuilder(String.valueOf(activity.maxPrice)).toString());
		SearchCriteriaHelper
				.getInstance()
				.setSearchCriteria(
						SearchCriteriaMode.CONDITION_PRICE_MIN,
						new StringBuilder(String.valueOf(activity.minPrice)).toString());

		// The tab and the filter label both show the same row name.
		this.activity.priceTab.setText(selectedPriceName);
		this.activity.priceFilterText.setText(selectedPriceName);
		this.activity.houseService.searchHouses(this.activity.hostActivity,
				this.activity.searchCallback, this.activity.districtId,
				this.activity.houseName, this.activity.minPrice,
				this.activity.maxPrice, this.activity.statusId,
				this.activity.orderId, this.activity.houseType,
				this.activity.houseTrait);
	}

	final NewHouseListActivity activity;
	private final PopupWindow popupWindow;
}
