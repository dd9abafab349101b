/*
 * Keeps link navigation inside the web view and sends the activity's headers with every followed
 * link; page start and finish only call the defaults.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SubscriptionWebViewClient extends WebViewClient {

    final SubscriptionCommunicaitonActivity activity;

    SubscriptionWebViewClient(SubscriptionCommunicaitonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true stops the web view from loading it again without
        // the headers.
        view.loadUrl(url, activity.headers);
        return true;
    }
}
