/*
 * An activity that only calls the base class onCreate and sets no content view.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;

import com.selvono.android.social.ui.base.BaseActivity;

public class CzfRealHousePubActivity extends BaseActivity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	
}
