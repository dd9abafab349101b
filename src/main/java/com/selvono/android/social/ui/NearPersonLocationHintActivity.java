package com.selvono.android.social.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

/**
 * Asks before the nearby-people list whether the user's location may be shown to others (the check
 * box); confirming goes on to the list or, with the profile incomplete, to ReplenishUserInfoActivity.
 */
public class NearPersonLocationHintActivity extends BaseActivity {

	Dialog dialog;
	CheckBox checkBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locationhint);
		View content = LayoutInflater.from(this).inflate(R.layout.dialog_location_hint, null);
		checkBox = (CheckBox) content.findViewById(R.id.location_hint_check);
		dialog = new AlertDialogBuilder(this).setTitle(R.string.activity_nearPersonLocation).setCustomView(content)
				.setNegativeButton(R.string.ok, new NearPersonLocationConfirmListener(this))
				.setPositiveButton(R.string.cancel, new NearPersonLocationCancelListener(this)).create();
		dialog.show();
	}
}
