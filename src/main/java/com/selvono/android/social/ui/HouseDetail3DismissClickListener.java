/*
 * Dialog button handler that calls the activity's attentLoupan first and then dismisses the
 * dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class HouseDetail3DismissClickListener implements DialogInterface.OnClickListener {
  final HouseDetail3Activity activity;

HouseDetail3DismissClickListener(HouseDetail3Activity activity) {  
  this.activity = activity;
}

@Override
public final void onClick(DialogInterface dialog, int which) {      
	activity.attentLoupan();
	dialog.dismiss();
}
}
