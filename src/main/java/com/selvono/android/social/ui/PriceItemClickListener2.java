/*
 * Handles a tap on a price row. It queues PriceSelectRunnable2 to mark the row selected, closes
 * the popup, copies the row's minPrice and maxPrice onto the activity, logs an analytics event by
 * position, and records the row's name and bounds as search criteria. The criteria keys depend on
 * houseTag. The header shows the row name, and the house list reloads last with the new prices.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;

import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;

import java.util.HashMap;

final class PriceItemClickListener2 implements OnItemClickListener {

	PriceItemClickListener2(final CzfRealActivity2 activity, final PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// The Runnable is posted rather than run inline, so the row map below is read before it
		// resets the adapter's items.
		new Handler().post(new PriceSelectRunnable2(this, position));

		popupWindow.dismiss();

		final HashMap<String, String> map = (HashMap<String, String>) activity.popupAdapter.getItem(position);
		final String priceTxt = map.get("name");
		// The bounds come ready-made from the row map, and either may be null if the row lacks
		// that key.
		activity.minPrice = map.get("minPrice");
		activity.maxPrice = map.get("maxPrice");

		// houseTag 1 writes the CZF_ keys and houseTag 4 writes the ESF_ keys. With any other
		// houseTag, nothing is logged and no criteria are recorded, though the prices, the header
		// text and the reload still apply.
		if (activity.houseTag == 1) {
			if(position==1){
				EventStatistics.umengStatistics(EventEnum.EsfWSW);
			}else if(position==2){
				EventStatistics.umengStatistics(EventEnum.EsfYBW);
			}else if(position==3){
				EventStatistics.umengStatistics(EventEnum.EsfYBWSW);
			}else if(position==4){
				EventStatistics.umengStatistics(EventEnum.EsfLBW);
			}else if(position==5){
				EventStatistics.umengStatistics(EventEnum.EsfLBWSW);
			}else if(position==6){
				EventStatistics.umengStatistics(EventEnum.EsfSBW);
			}else if(position==7){
				EventStatistics.umengStatistics(EventEnum.EsfSBWYS);
			}
			
			SearchCriteriaHelper
					.getInstance()
					.setSearchCriteria(
							SearchCriteriaMode.CZF_CONDITION_PRICE_TXT,
							map.get("name"));
			// String.valueOf turns a missing key into the text "null", so the criterion is never
			// given a null value.
			SearchCriteriaHelper.getInstance().setSearchCriteria(
					SearchCriteriaMode.CZF_CONDITION_PRICE_MAX,
					new StringBuilder(String.valueOf(map.get("maxPrice")))
							.toString());
			SearchCriteriaHelper.getInstance().setSearchCriteria(
					SearchCriteriaMode.CZF_CONDITION_PRICE_MIN,
					new StringBuilder(String.valueOf(map.get("minPrice")))
							.toString());
		} else if (activity.houseTag == 4) {
			// This set covers positions 1 to 8; position 0 and any other position log nothing.
			if(position==1){
				EventStatistics.umengStatistics(EventEnum.CzfWB);
			}else if(position==2){
				EventStatistics.umengStatistics(EventEnum.CzfYQ);
			}else if(position==3){
				EventStatistics.umengStatistics(EventEnum.CzfLQ);
			}else if(position==4){
				EventStatistics.umengStatistics(EventEnum.CzfSQ);
			}else if(position==5){
				EventStatistics.umengStatistics(EventEnum.CzfWQ);
			}else if(position==6){
				EventStatistics.umengStatistics(EventEnum.CzfBQ);
			}else if(position==7){
				EventStatistics.umengStatistics(EventEnum.CzfYW);
			}else if(position==8){
				EventStatistics.umengStatistics(EventEnum.CzfYWYS);
			}
			SearchCriteriaHelper
					.getInstance()
					.setSearchCriteria(
							SearchCriteriaMode.ESF_CONDITION_PRICE_TXT,
							map.get("name"));
			SearchCriteriaHelper.getInstance().setSearchCriteria(
					SearchCriteriaMode.ESF_CONDITION_PRICE_MAX,
					new StringBuilder(String.valueOf(map.get("maxPrice")))
							.toString());
			SearchCriteriaHelper.getInstance().setSearchCriteria(
					SearchCriteriaMode.ESF_CONDITION_PRICE_MIN,
					new StringBuilder(String.valueOf(map.get("minPrice")))
							.toString());
		}

		activity.priceFilterText.setText(priceTxt);
		// The reload comes after minPrice and maxPrice are set, so it queries with the new bounds.
		activity.loadHouseList(activity.activity, activity.initialCallback);
	}

	final CzfRealActivity2 activity;
	private final PopupWindow popupWindow;
}
