/*
 * Searches SearchHouseHomeActivity's keyword on every edit of its search box, reaching the
 * activity through the owning init task. Only afterTextChanged does any work.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

final class SearchHouseHomeTextWatcher implements TextWatcher{
	final SearchHouseHomeInitTask owner;

	SearchHouseHomeTextWatcher(SearchHouseHomeInitTask initTask) {
		this.owner = initTask; 
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// This runs after each edit, so typing "abc" one key at a time searches "a", "ab" and
		// "abc". Emptying the box clears the adapter and hides the list and footer instead of
		// searching.
		String keyword = owner.activity.searchEditText.getText().toString().trim();
		if (!TextUtils.isEmpty(keyword)) {
			owner.activity.search(keyword);
			owner.activity.backImage.setVisibility(View.GONE);
			owner.activity.resultList.setVisibility(View.VISIBLE);
		} else {
			owner.activity.backImage.setVisibility(View.VISIBLE);
			owner.activity.adapter.setItems(new ArrayList<>());
			owner.activity.resultList.setVisibility(View.GONE);
			owner.activity.footerView.setVisibility(View.GONE);			
		}		
	}
}
