/*
 * Click handler for a popup on CzfRealActivity2. It starts refreshHouseList with searchCallback,
 * then dismisses the popup it was given.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.PopupWindow;

final class RealPopupDismissClickListener implements View.OnClickListener
{
	final CzfRealActivity2	activity;
	private final PopupWindow popup;
	
	RealPopupDismissClickListener(final CzfRealActivity2 activity, final PopupWindow popup)
	{
		this.activity = activity;
		this.popup = popup;
	}
	
	@Override
	public final void onClick(final View view)
	{
		this.activity.refreshHouseList(this.activity.activity, this.activity.searchCallback);
		this.popup.dismiss();
	}
}
