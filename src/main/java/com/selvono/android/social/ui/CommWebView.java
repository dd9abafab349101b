/*
 * Configures the shared web view base activity entirely from Intent extras: the page url,
 * connectivity checking, forced reload, back enabling, server title and the display title. Fixed
 * overrides make isBackAllowed and isLoadingEnabled return false and make reload do nothing.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.MBaseWebViewActivity;

/**
 * 通用WebView页面
 */
public class CommWebView extends MBaseWebViewActivity {

	private String url;

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * 连接是否检查
	 * 
	 * @param savedInstanceState
	 *            Bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 连接检查
		setWebEnabled(getIntent().getBooleanExtra(
				"is_need_check_connect_status", true));
		setForcedReload(getIntent().getBooleanExtra("is_open_with_custom",
				false));
	}

	@Override
	protected final String getHomeUrl() {
		url = getIntent().getExtras().getString("url");
		// A missing url becomes an empty string.
		return url == null ? "" : url;
	}

	@Override
	protected final boolean isBackAllowed() {
		return false;
	}

	/**
	 * 标题取自Intent，未传入时使用默认标题
	 */
	@Override
	public final void setTexts(String text, String title,
			String need_update) {
		super.setBackEnabled(getIntent().getExtras().getBoolean("back"));
		super.setLoadFinished(getIntent().getExtras()
				.getBoolean("server_title"));
		String title1 = getIntent().getExtras().getString("title");
		// The caller's title argument is replaced by the Intent's title, or by the webnews string
		// when that is absent.
		title = title1 == null ? getString(R.string.webnews) : title1;
		super.setTexts(text, title, need_update);
	}

	@Override
	public final void reload() {

	}

	/**
	 * @return 是否需要显示加载图标
	 */
	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public void onClick(View v) {

	}

}
