package com.selvono.android.social.ui;

import android.widget.TextView;

import com.selvono.android.social.ui.base.BaseFragmentActivity;

/**
 * The "more settings" screen: UpdateCheckCallback shows a newer server version in versionText,
 * NavExitCallback ends its logout.
 */
public class NavSettingMoreActivity extends BaseFragmentActivity {
	TextView versionText;
}
