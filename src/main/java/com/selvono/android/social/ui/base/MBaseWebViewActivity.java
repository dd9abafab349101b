/*
 * Activity base that hosts a WebView in a fixed layout and maps page-loading events onto the
 * inherited loading, content and error views. onCreate configures the WebView and records the
 * subclass home URL as the current one. The inner client shows loading when a page starts, flags
 * errors, and when the page finishes chooses showContent or showError from the error flag and a
 * blank-page test. The flags loadFinished, pageError and blankPage carry state from one callback
 * to the next, and the back key walks WebView history when it is enabled.
 */
package com.selvono.android.social.ui.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvono.android.social.R;

/**
 * 
 * 封装 WebView 的 Activity
 * 
 */

public abstract class MBaseWebViewActivity extends MBaseActivity {

	WebView webView;
	private boolean backEnabled;

	boolean loadFinished;

	private boolean webEnabled = true;

	private boolean reserved = false;

	public final void setLoadFinished(boolean loadFinished) {
		this.loadFinished = loadFinished;
	}

	public final void setBackEnabled(boolean backEnabled) {
		this.backEnabled = backEnabled;
	}

	public final void setWebEnabled(boolean webEnabled) {
		this.webEnabled = webEnabled;
	}
	
	private boolean forcedReload = false;
	String currentUrl;
	private String defaultUrl;
	boolean pageError = false;
	boolean blankPage = false;

	@Override
	protected final int getLayoutId() {
		return R.layout.base_webview;
	}

	protected abstract String getHomeUrl();

	protected abstract boolean isBackAllowed();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue;

		// Back is consumed only when back handling is enabled and the WebView has history.
		// Otherwise the default key handling runs. A visible footer container is hidden before
		// going back.
		if (backEnabled && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {

			if (findViewById(R.id.card_footer_container).getVisibility() == View.VISIBLE) {
				findViewById(R.id.card_footer_container).setVisibility(View.GONE);
			}

			webView.goBack();
			returnValue = true;
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}

		return returnValue;
	}

	@Override
	protected void onDestroy() {
		// Exceptions are swallowed so super.onDestroy always runs. webView is set to null only if
		// every teardown step succeeds.
		if (webView != null) {
			try {
				webView.setVisibility(View.GONE);
				webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);  
				webView.stopLoading();			
				webView.clearCache(true);
				webView.clearView();
				webView.clearHistory();
				webView.freeMemory();
				webView.destroy();

				webView = null;
			} catch (Exception ignored) {

			}
		}

		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The view is found in the layout from getLayoutId, which MBaseActivity.onCreate has
		// already set during super.onCreate.
		webView = (WebView) findViewById(R.id.base_webview_content);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE together with the clearCache call below means pages are fetched from the
		// network rather than the cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setSavePassword(false);
		webView.setWebViewClient(new MBaseWebViewClient());

		webView.clearCache(true);

		webView.clearHistory();
		webView.setWebChromeClient(new com.selvono.android.social.ui.base.TitleChromeClient(this));

		// getHomeUrl is read once and kept as both defaultUrl and currentUrl. Nothing in this
		// class loads it into the WebView.
		defaultUrl = getHomeUrl();

		webView.setHapticFeedbackEnabled(false);

		pageError = false;
		currentUrl = defaultUrl;
	}

	protected final void openInBrowser(String url) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		// If the stock browser component is installed, the intent targets it explicitly. On
		// NameNotFoundException the intent stays implicit and the system picks a handler.
		ComponentName cn = new ComponentName("com.android.browser",
				"com.android.browser.BrowserActivity");
		try {
			String logMessage = "url: " + url;
			this.getPackageManager().getActivityInfo(cn, 0);
			intent.setComponent(cn);
		} catch (PackageManager.NameNotFoundException e) {
		}
		startActivity(intent);
	}

	public final boolean isForcedReload() {
		return forcedReload;
	}

	public final void setForcedReload(boolean forcedReload) {
		this.forcedReload = forcedReload;
	}

	private class MBaseWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			// Network images blocked in onPageStarted are unblocked here so they load once the
			// page has finished.
			view.getSettings().setBlockNetworkImage(false);
			blankPage = true;

			super.onPageFinished(view, url);
			setLoadFinished(true);

			// A page with zero content height and an empty title counts as blank. For example, a
			// failed load with height 0 and no title sets blankPage to true and leads to
			// showError, as does any page that reported an error.
			if (view.getContentHeight() == 0 && TextUtils.isEmpty(view.getTitle())) {
				blankPage = true;
			} else {
				blankPage = false;
			}

			if (!blankPage && !pageError) {
				showContent();
			} else {
				showError();
			}
		}

		// 当WAP转向另一个页面时，
		// 想自己处理怎么办理，而不是请求系统WEB浏览器来处理，那么可以重载WebViewClient并重载shouldOverrideUrlLoading()方法，让你自己处理URL
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			//下载文件
			if ((url.endsWith(".apk") || url.endsWith(".hwm")) && !url.endsWith(".do")
					&& !url.endsWith("jsp")) {
				openInBrowser(url);
			} else if (!url.contains("?http://")) {
				view.loadUrl(url);
			}
			return true;
		}

		// 网页加载时调用，显示加载页面
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			// 设置webviewclient不加载网页上的图片
			view.getSettings().setBlockNetworkImage(true);

			// The loading UI appears for the first page and after a blank page. Once a non-blank
			// page has finished, later navigations load without it.
			if (blankPage || !loadFinished) {
				showLoading();
			}

			// The flag is reset so an error from the previous page does not mark this one.
			pageError = false;
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description,
				String failingUrl) {
			// This only sets the flag. The decision to show the error waits until onPageFinished.
			pageError = true;
			super.onReceivedError(view, errorCode, description, failingUrl);

		}
	}
}
