/*
 * Drives the web view activity's loading, content and error states. onPageStarted clears pageError
 * and shows loading. onReceivedError hides the web view, records the failing URL and sets
 * pageError. onPageFinished shows the content and marks the load finished only when neither
 * blankPage nor pageError is set. Link taps go to the external browser when the activity reports a
 * forced reload.
 */
package com.selvono.android.social.ui.base;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MBaseWebViewClient extends WebViewClient {


	final MBaseWebViewActivity activity;

	MBaseWebViewClient(MBaseWebViewActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String message = "shouldOverrideUrlLoading url: " + url;
		boolean flag = false;
		// Returning true tells the WebView that the app has handled the URL, so the WebView does
		// not load it itself.
		if(this.activity.isForcedReload())
		{
			this.activity.openInBrowser(url);
			flag = true;
		}
		else
		{
			this.activity.isBackAllowed();
			flag = super.shouldOverrideUrlLoading(view, url);
		}
		return flag;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		String message = "onPageStarted url: " + url;
		// Reset before each load, as onReceivedError sets it and onPageFinished reads it.
		this.activity.pageError = false;
		if(!this.activity.blankPage)
		{
			this.activity.showLoading();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) 
	{
		super.onPageFinished(view, url);
		String message = "onPageFinished url: " + url;
		if(!this.activity.blankPage && !this.activity.pageError)
		{
			this.activity.webView.setVisibility(View.VISIBLE);
			this.activity.webView.requestFocus();
			this.activity.showContent();
			// onPageFinished also fires for failed loads, so the load counts as finished only
			// when pageError is clear.
			if(!this.activity.pageError)
			{
				this.activity.setLoadFinished(true);
			}
		}

	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
		view.setVisibility(View.GONE);
		// The failing URL is kept in currentUrl, and the page counts as failed.
		this.activity.currentUrl = failingUrl;	
		this.activity.showError();
		this.activity.pageError = true;
	}

	@Override
	public void onFormResubmission(WebView view, Message dontResend,
			Message resend) 
	{
		// On API level 7 and below, the form data is resent before the default handling runs.
		if(Build.VERSION.SDK_INT <= 7)
		{
			resend.sendToTarget();
		}
		super.onFormResubmission(view, dontResend, resend);
	}

}
