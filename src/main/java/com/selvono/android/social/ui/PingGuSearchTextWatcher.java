/*
 * Re-runs the community search each time the search box changes. The trimmed text becomes
 * activity.keyword and the adapter is emptied. A non-empty keyword then starts a new fetch, while
 * an empty one hides the list and footer.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

final class PingGuSearchTextWatcher implements TextWatcher
{

	PingGuSearchTextWatcher(EsfPingGuXQActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		activity.keyword = activity.searchInput.getText().toString().trim();
		// Clearing first keeps old results off screen while the new query loads; input of only
		// spaces trims to empty and takes the hide branch.
		activity.adapter.setItems(new ArrayList());
		activity.adapter.notifyDataSetChanged();
		if (!TextUtils.isEmpty(activity.keyword))
		{
			activity.fetchCommunities();
			activity.listView.setVisibility(View.VISIBLE);
		} else
		{
			activity.listView.setVisibility(View.GONE);
			activity.footerView.setVisibility(View.GONE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count)
	{
	}

	final EsfPingGuXQActivity activity;
}
