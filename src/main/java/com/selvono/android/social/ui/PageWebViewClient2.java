/*
 * Does the same link handling and progress display as PageWebViewClient for WebViewActivity2,
 * without back or forward buttons: a load shows the progress bar, and finishing hides it and
 * reveals the share button.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageWebViewClient2 extends WebViewClient {
    final WebViewActivity2 activity;

    PageWebViewClient2(WebViewActivity2 activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each URL is loaded in the same view, with the activity's headers only when isSafe is
        // set; true tells the WebView the load is handled.
        if (this.activity.isSafe) {
            view.loadUrl(url, this.activity.headers);
        } else {
            view.loadUrl(url);
        }
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        this.activity.shareButton.setVisibility(View.VISIBLE);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
