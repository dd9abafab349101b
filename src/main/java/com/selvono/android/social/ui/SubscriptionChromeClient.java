/*
 * Dismisses the activity's loading dialog when the web view reports a page title, so the dialog
 * closes once a title arrives rather than when the page finishes.
 */
package com.selvono.android.social.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class SubscriptionChromeClient extends WebChromeClient {

    final SubscriptionCommunicaitonActivity activity;

    SubscriptionChromeClient(SubscriptionCommunicaitonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.loadingDialog.dismiss();
    }
}
