/*
 * Handles WebView pages for a FitmentActivity. Links open inside the same WebView. When a page
 * finishes, network images are turned back on, every img element gets a click hook that passes its
 * source to a JavaScript bridge object, and the activity's loading view is hidden.
 */
package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class FitmentWebViewClient extends WebViewClient
{
  final FitmentActivity activity;
  private Activity hostActivity;

  public FitmentWebViewClient(FitmentActivity fitmentActivity, Activity hostActivity)
  {
    this.activity = fitmentActivity;
    this.hostActivity = hostActivity;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // From this point network images load, whatever the setting was while the page was loading.
    view.getSettings().setBlockNetworkImage(false);
    super.onPageFinished(view, url);
    // hook every <img> so a click is passed to the page's "imagelistner" bridge
    view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
    this.activity.loadingView.setVisibility(View.GONE);
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    // Returning true tells the WebView the client handled the URL itself.
    return true;
  }
}
