/*
 * Shows one subscription account's article list in a WebView. The UserDetail passed in the
 * "object" extra supplies the title and the user id that is appended to the page address. The page
 * is loaded with auth headers from AppUtils2, and custom web and chrome clients handle navigation
 * and page events. Back steps through the web history first. Started for result with code 15101,
 * it passes an OK result from request 15102 on to its own caller and closes.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.Map;

public class SubscriptionCommunicaitonActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView backButton;
	private ImageView rightButton;
	private TextView titleView;

	private UserDetail userDetail;
	private WebView webView;
	private String url;
	private CaptchaProvider provider;
	Map<String, String> headers;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscription_communication);

		Bundle bundle = this.getIntent().getExtras();
		// Requires a serializable UserDetail under "object"; without any extras, getExtras returns
		// null.
		this.userDetail = (UserDetail) bundle.getSerializable("object");

		backButton = (TextView) findViewById(R.id.back_button);
		rightButton = (ImageView) findViewById(R.id.more_button);
		rightButton.setImageResource(R.drawable.icon_navigate_user);
		rightButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(userDetail.getNickName());

		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		// 网页视图
		webView = (WebView) findViewById(2131232677);
		provider = new CaptchaProvider(this);

		// The address is built once from the account's user id.
		url = "https://portal.example/Home/TuWenList?userid="
				+ userDetail.getUserID();

		loadingDialog = LoadingDialog.showWithMessage(this, "加载中...");
		loadingDialog.show();

		this.webView.setDownloadListener(new WebDownloadListener(this));
		this.webView.getSettings().setBuiltInZoomControls(true);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setUseWideViewPort(true);
		this.webView.getSettings().setLoadWithOverviewMode(true);
		this.webView.getSettings().setDomStorageEnabled(true);
		// Passwords and form data entered on the page are not stored by the WebView.
		this.webView.getSettings().setSavePassword(false);
		this.webView.getSettings().setSaveFormData(false);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		this.webView.getSettings().setGeolocationEnabled(true);

		this.webView.setWebViewClient(new SubscriptionWebViewClient(this));

		this.webView.setWebChromeClient(new SubscriptionChromeClient(this));

		headers = AppUtils2.createAuthParams();
		// Headers passed to loadUrl apply only to this first request, not to later navigations
		// inside the page.
		this.webView.loadUrl(url, AppUtils2.createAuthParams());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			this.onBackPressed();
			break;
		case R.id.more_button:
			// 进入公众号详细信息
			SubscriptionInfoActivity.launch(this, userDetail, true);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// An OK result from request 15102 is passed up: this screen reports RESULT_OK to its
			// own caller and closes.
			if (requestCode == 15102) {
				this.setResult(RESULT_OK);
				finish();
			}
		}
	}

	public static void start(Activity activity, UserDetail userDetail) {
		Intent intent = new Intent(activity,
				SubscriptionCommunicaitonActivity.class);
		intent.putExtra("object", userDetail);

		// Started for result with 15101, so the caller's onActivityResult sees the OK that this
		// screen passes on.
		activity.startActivityForResult(intent, 15101);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onBackPressed() {
		// Back goes through the page history first and closes the screen only when there is no
		// earlier page.
		if (this.webView.canGoBack()) {
			this.webView.goBack();
		} else {
			finish();
		}
	}
}
