/*
 * WebViewClient for InformationActivity that loads every navigation in the same WebView with the
 * activity's httpHeaders. It shows the loading progress while a page loads; when the page finishes
 * it hides the progress and shows the back button.
 */
package com.selvono.android.social.ui.plugin.news;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InformationWebViewClient extends WebViewClient {
    final InformationActivity activity;

    InformationWebViewClient(InformationActivity informationActivity) {
        activity = informationActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the url here and returning true stops the WebView's own load, so the extra
        // headers go with every followed link.
        webView.loadUrl(url, activity.httpHeaders);
        return true;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        activity.loadingProgress.setVisibility(View.INVISIBLE);
        activity.backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        activity.loadingProgress.setVisibility(View.VISIBLE);
    }
}
