/*
 * Item-click listener that keeps the ActivityHouseMoney_2 it was built with; onItemClick accepts
 * every click and returns without acting on it.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

final class HouseMoneyItemClickListener implements AdapterView.OnItemClickListener
{
	final ActivityHouseMoney_2	money;
	
	HouseMoneyItemClickListener(final ActivityHouseMoney_2 money)
	{
		this.money = money;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2)
	{
	}
}
