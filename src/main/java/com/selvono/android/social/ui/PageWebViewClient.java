/*
 * Keeps every link inside WebViewActivity's own WebView and mirrors loading into its controls: the
 * progress bar shows while a page loads, and on finish the back and forward buttons follow the
 * WebView's history and the share icon appears.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    PageWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the load is already handled here; the activity's
        // headers are added only when safeMode is set.
        if (this.activity.safeMode) {
            view.loadUrl(url, this.activity.headers);
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view.canGoBack()) {
            this.activity.backButton.setEnabled(true);
        } else {
            this.activity.backButton.setEnabled(false);
        }
        if (view.canGoForward()) {
            this.activity.forwardButton.setEnabled(true);
        } else {
            this.activity.forwardButton.setEnabled(false);
        }
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        this.activity.shareIcon.setVisibility(View.VISIBLE);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
