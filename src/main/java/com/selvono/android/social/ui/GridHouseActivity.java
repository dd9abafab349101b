/*
 * Only inflates the activity_grid_house layout; everything shown comes from that layout and the
 * base activity.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;

public class GridHouseActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid_house);
	}
}
