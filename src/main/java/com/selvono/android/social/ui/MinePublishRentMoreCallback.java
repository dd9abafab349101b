/*
 * Handles a next-page result for the saleEntities list. Success clears the pendingClick busy flag
 * and hides progress and footer, then either flags the end of data or appends the rows. Failure
 * clears the flag and shows the message as a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;

final class MinePublishRentMoreCallback implements Callback
{
	final CzfMinePublishManage	manage;
	
	MinePublishRentMoreCallback(final CzfMinePublishManage manage)
	{
		this.manage = manage;
	}
	
	@Override
	public final void onSucceed(final Object o)
	{
		final EsfMinePublishWrapper esfMinePublishWrapper = (EsfMinePublishWrapper) o;
		this.manage.pendingClick = false;
		this.manage.loadingProgress.setVisibility(View.GONE);
		this.manage.footerText.setVisibility(View.GONE);
		// A null or empty page leaves the footer visible and sets dataReady, which stops
		// MinePublishRentLoadMore from asking again.
		if ((esfMinePublishWrapper.getResponse() == null) || (esfMinePublishWrapper.getResponse().size() == 0))
		{
			this.manage.footerText.setVisibility(View.VISIBLE);
			this.manage.dataReady = true;
		} else
		{
			// The rows are appended to saleEntities, and the adapter receives the whole list. The
			// visible copy is then rebuilt from the grown list.
			this.manage.saleEntities.addAll(esfMinePublishWrapper.getResponse());
			this.manage.saleAdapter.setItems(this.manage.saleEntities);
			this.manage.visibleEntities = ((ArrayList<EsfMinePublishEntity>) this.manage.saleEntities.clone());
		}
	}
	
	@Override
	public final void onFail(final String s)
	{
		this.manage.pendingClick = false;
		this.manage.loadingProgress.setVisibility(View.GONE);
		UiUtils.showToastOnUiThread(this.manage, s);
	}
}
