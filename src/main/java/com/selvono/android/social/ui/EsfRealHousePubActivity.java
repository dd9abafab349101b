/*
 * Empty screen: it only runs the base onCreate and sets no layout or views.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;

import com.selvono.android.social.ui.base.BaseActivity;

public class EsfRealHousePubActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
