package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.plugin.news.JavascriptInterface;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * The decoration (装修) page of the house menu, shown in a WebView: the loading bar shows until
 * the page has finished, links open in the same view and a tapped picture opens large (the
 * page's "imagelistner" bridge). The page's address is the string fitment_url.
 */
public class FitmentActivity extends BaseActivity {

	View loadingView;

	public static void launch(Activity activity) {
		activity.startActivity(new Intent(activity, FitmentActivity.class));
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fitment);
		loadingView = findViewById(R.id.loadingbar);
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// Pictures load once the page is done (FitmentWebViewClient.onPageFinished).
		webView.getSettings().setBlockNetworkImage(true);
		webView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
		webView.setWebViewClient(new FitmentWebViewClient(this, this));
		webView.loadUrl(getString(R.string.fitment_url));
	}
}
