/*
 * WebChromeClient that puts each page title the WebView reports into InformationActivity's title
 * bar text, after the base class has handled the title.
 */
package com.selvono.android.social.ui.plugin.news;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class TitleWebChromeClient extends WebChromeClient {
    final InformationActivity activity;

    TitleWebChromeClient(InformationActivity informationActivity) {
        activity = informationActivity;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        activity.titleBarText.setText(title);
    }
}
