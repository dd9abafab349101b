/*
 * Confirm button of the location hint dialog. It dismisses the dialog and stores a location
 * through the album store chosen by the checkbox. It then opens the next screen, chosen by the
 * current user's profile, and finishes the hint activity.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;

final class NearPersonLocationConfirmListener implements DialogInterface.OnClickListener {
	final NearPersonLocationHintActivity activity;

	NearPersonLocationConfirmListener(final NearPersonLocationHintActivity activity) {
		this.activity = activity;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
		 this.activity.dialog.dismiss();
		 // Checked stores the pair (2.0, 2.0) and unchecked stores (0.0, 0.0), passed to
		 // updateLocation as they are.
		 if (activity.checkBox.isChecked()) {
			 ModelManager.getInstance().getAlbumStore().updateLocation(2.0, 2.0);
		 } else {
			 ModelManager.getInstance().getAlbumStore().updateLocation(0.0, 0.0);
		 }
		 // Both sex and address set lead to NearBuyHouseActivity; either one null leads to
		 // ReplenishUserInfoActivity.
		 if (ModelManager.getInstance().getAlbumStore().getCurrentUser().getSex() != null && ModelManager.getInstance().getAlbumStore().getCurrentUser().getAddress() != null) {
			 //转到寻屋页面
			 Intent intent = new Intent(this.activity, NearBuyHouseActivity.class);
			 intent.putExtra("0", 0);
			 this.activity.startActivity(intent);
			 this.activity.finish();
		 } else {
			 //转到填充资料界面
			 Intent intent = new Intent(this.activity, ReplenishUserInfoActivity.class);
			 this.activity.startActivity(intent);
			 this.activity.finish();
		 }
	}
}
