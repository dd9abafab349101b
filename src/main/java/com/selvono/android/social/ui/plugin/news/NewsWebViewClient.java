/*
 * WebViewClient for the news screens that catches every link. A fixed URL prefix opens
 * SeeHouseActivity. Links that contain NewsDetail2 have their id query parameter parsed and open
 * the article in InformationActivity or Information2Activity, depending on which activity hosts
 * the view. Every other link is swallowed. When a page finishes, the page text is passed to
 * window.handler, the progress bar is hidden, network images are allowed again, and each image
 * gets a click handler that passes its src to window.imagelistner.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.selvono.android.social.ui.SeeHouseActivity;
import com.selvono.android.social.ui.utils.StringHelper;

import java.util.Map;

public final class NewsWebViewClient extends WebViewClient {
	private Activity activity;
	private ProgressBar progressBar;

	public NewsWebViewClient(Activity activity, ProgressBar progressBar) {
		this.activity = activity;
		this.progressBar = progressBar;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url != null) {
			if (url.startsWith("http://www.estate-portal.example/union")) {
			    SeeHouseActivity.launch(activity);
			} else if (url.contains("NewsDetail2")) {
			    Map<String, String> paramsMap = StringHelper.uRLRequest(url);
			    if (paramsMap != null) {
			        // If the id parameter is missing, parseInt throws NumberFormatException, and
			        // nothing here catches it.
			        String id = paramsMap.get("id");
			        if (activity instanceof InformationActivity) {
			            InformationActivity.startById(activity, Integer.parseInt(id), url);
			        } else if (activity instanceof Information2Activity) {
			            Information2Activity.startInformationById(activity, Integer.parseInt(id));
			        }
			    }
			}
		}
		// This always returns true, so the WebView never navigates to a clicked link by itself.
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		view.loadUrl("javascript:window.handler.show(document.documentElement.innerText);");
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        view.getSettings().setBlockNetworkImage(false);
		super.onPageFinished(view, url);
		view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
		super.onPageStarted(view, url, bitmap);
	}

}
