/*
 * Fills the search owner's suggestion list from a house search result. It swaps the footer
 * progress for the more footer, clears old suggestions and stores the returned houses on the
 * owner. It then adds one plain-text name per house, or shows a no-results toast when the list is
 * null or empty.
 */
package com.selvono.android.social.ui.fragment;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.ProgressToast;

final class HouseSearchCallback implements Callback {
    final SearchTextWatcher2 search;

    HouseSearchCallback(SearchTextWatcher2 search) {
    	this.search = search;
    }
    
	@Override
	public final void onSucceed(Object result) {
		HouseWrapper wrapper = (HouseWrapper) result;
		search.owner.footerMore.setVisibility(View.VISIBLE);
		search.owner.footerProgress.setVisibility(View.GONE);
		
		search.owner.suggestionAdapter.clear();
		search.owner.houseList = wrapper.getResponse();
		if (search.owner.houseList != null && search.owner.houseList.size() > 0) {
			Spanned item;
			for(House house: search.owner.houseList) {
				// Html.fromHtml strips markup from the name, and appending "" turns the Spanned
				// into a String for the adapter.
				item = Html.fromHtml(house.getLoupanName());
				search.owner.suggestionAdapter.add(item + "");

			}
		} else {
			ProgressToast.show(search.owner.activity, "暂无搜索结果，换个条件试试...");
		}
		search.owner.suggestionAdapter.notifyDataSetChanged();

	}

	@Override
	public final void onFail(String message) {
	    // INVISIBLE hides both footers but keeps their space, unlike the GONE used for the
	    // progress footer on success.
	    search.owner.footerMore.setVisibility(View.INVISIBLE);
	    search.owner.footerProgress.setVisibility(View.INVISIBLE);
		ProgressToast.show(search.owner.activity, "暂无搜索结果，换个条件试试...");

	}
}
