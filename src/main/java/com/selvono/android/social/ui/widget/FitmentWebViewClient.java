package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class FitmentWebViewClient extends WebViewClient
{
  final FitmentActivity activity;
  private Activity hostActivity;

  public FitmentWebViewClient(FitmentActivity paramFitmentActivity, Activity paramActivity)
  {
    this.activity = paramFitmentActivity;
    this.hostActivity = paramActivity;
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    // Network images are switched on only after the page has finished loading.
    paramWebView.getSettings().setBlockNetworkImage(false);
    super.onPageFinished(paramWebView, paramString);
    // hook every <img> so a click is passed to the page's "imagelistner" bridge
    paramWebView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
    // 8 is GONE, so the loading indicator is hidden once the page is done.
    this.activity.loadingView.setVisibility(8);
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    super.onPageStarted(paramWebView, paramString, paramBitmap);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // Every link loads in this same WebView. Returning true tells the WebView the URL is already
    // handled here.
    paramWebView.loadUrl(paramString);
    return true;
  }
}
