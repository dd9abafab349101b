/*
 * Runs an in-app browser that loads a URL from the launching intent into a WebView with
 * JavaScript, DOM storage and geolocation enabled, and with a bridge object exposed as "client".
 * Links to a different host are handed to an outside app, while same-host links stay here; in safe
 * mode every load carries the parameters from AppUtils2.createAuthParams as headers. The back and
 * forward buttons follow WebView history after each page finishes. The share icon builds an
 * AdvertisementEntity from values held by the bridge. open, openSafe and openWithEntity start the
 * screen, and the last two set "isSafe".
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AdvertisementEntity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.plugin.news.JavascriptInterface;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.Map;

/**
 * 显示web的activity
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	TextView backText;			//返回文本
	TextView titleView;			//标题文本
	ImageView shareIcon;		//共享按钮
	WebView webView;
	View contentView;
	/**
	 * Read from the "isSafe" extra; decides whether each load, including the first one, adds the
	 * headers map.
	 */
	boolean safeMode;			//安全模式
	/**
	 * The first URL loaded, and the base host that isSameHost compares against.
	 */
	private String url;
	Activity activity;
	/**
	 * Registered as "client"; the share action reads the image, description, title and link from
	 * it, using each only when it is non-null.
	 */
	private JavascriptInterface jsInterface;

	Button backButton;			//返回按钮
	Button forwardButton;		//向前按钮
	Button reloadButton;		//刷新按钮
	ProgressBar progressBar;
	AdvertisementEntity advertisement;
	/**
	 * Filled after the clients are set and before the first load; shouldOverrideUrlLoading reads
	 * it again for later same-host links.
	 */
	Map<String,String> headers;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		advertisement = (AdvertisementEntity)getIntent().getSerializableExtra("entity");
		setContentView(R.layout.activity_web_view);
		jsInterface = new JavascriptInterface(this);
		contentView = findViewById(android.R.id.content);
		backText = (TextView)findViewById(R.id.back_text);
		shareIcon = (ImageView)findViewById(R.id.share_icon);
		titleView = (TextView)findViewById(R.id.title_text);
		progressBar = (ProgressBar)findViewById(R.id.loadingbar);
		
		forwardButton = (Button)findViewById(R.id.forward);
		backButton = (Button)findViewById(R.id.back);
		reloadButton = (Button)findViewById(R.id.reload);
		// Both buttons stay disabled until a page finishes and its history allows going back or
		// forward.
		forwardButton.setEnabled(false);
		backButton.setEnabled(false);
		forwardButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		backText.setOnClickListener(this);
		shareIcon.setOnClickListener(this);
		shareIcon.setVisibility(View.INVISIBLE);

		webView = (WebView) findViewById(R.id.webView);
		webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				// Downloads are not handled in the WebView but passed to whatever app takes an
				// ACTION_VIEW intent for the URL.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDomStorageEnabled(true);
		// Passwords and form entries are not stored by the WebView.
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setGeolocationEnabled(true);
		
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressBar.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar.setVisibility(View.GONE);
				// Recomputed after every page so the buttons match the current history.
				if(webView.canGoBack()){
					backButton.setEnabled(true);
				}else{
					backButton.setEnabled(false);
				}
				if(webView.canGoForward()){
					forwardButton.setEnabled(true);
				}else{
					forwardButton.setEnabled(false);
				}
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A target whose host differs from the first URL's host, or that has none, goes to
				// an outside app. If no app can take it the error is ignored, and true is returned
				// either way, so the WebView never loads it itself.
				if(!isSameHost(url)){
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
					}
					return true;
				}
				if(safeMode){
					view.loadUrl(url,headers);
				}else{
					view.loadUrl(url);
				}
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// 100 is not passed to the bar because onPageFinished hides it instead.
				if(newProgress < 100){
					progressBar.setProgress(newProgress);
				}
			}
		});
		webView.addJavascriptInterface(jsInterface, "client");
		headers = AppUtils2.createAuthParams();
		
		Intent i = getIntent();
		safeMode = i.getBooleanExtra("isSafe", false);
		url = i.getStringExtra("urlStr");
		if(safeMode){
			webView.loadUrl(url,headers);
		}else{
			webView.loadUrl(url);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.share_icon:
			if (advertisement == null) {
				advertisement = new AdvertisementEntity();
			}

			// The id is always overwritten with this literal before sharing and before the points
			// call, whatever entity was passed in.
			advertisement.setId("395545");

			if (jsInterface.getImgUrl() != null) {
				advertisement.setImageUrl(jsInterface.getImgUrl());
			}

			if (jsInterface.getDescContent() != null) {
				advertisement.setDescription(jsInterface.getDescContent());
			}
			
			if (jsInterface.getShareTitle() != null) {
				advertisement.setLoupanName(jsInterface.getShareTitle());
			}
			
			if (jsInterface.getLineLink() != null) {
				advertisement.setLink(jsInterface.getLineLink());
			}

			// Points are recorded only for a logged-in user, with the id converted by
			// Integer.valueOf.
			if (UiUtils.isLoggedIn()) {
				JiFenData.setJiFenData(7,
						ModelManager.getInstance().getAlbumStore()
								.getCurrentUser().getUserID(),
						Integer.valueOf(advertisement.getId()), 3);
			}

			UIHelper.showSharePopup(activity, v,
					advertisement.getLoupanName(),
					advertisement.getDescription(),
					advertisement.getImageUrl(), advertisement.getLink(), 1,
					advertisement.getId() + "", false,
					new UIHelper.OnShareCallback() {

						@Override
						public void callBack() {
						}
					});
			break;
		case R.id.back_text:
			onBackPressed();
			break;
		case R.id.back:
			webView.goBack();
			break;
		case R.id.forward:
			webView.goForward();
			break;
		case R.id.reload:
			webView.reload();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The exit animation is applied after super.onBackPressed has started finishing the
		// activity.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	public static void open(Activity activity,String urlStr){
		Intent i = new Intent(activity,WebViewActivity.class);
		i.putExtra("urlStr", urlStr);
		activity.startActivity(i);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	public static void openSafe(Activity activity,String urlStr){
		Intent i = new Intent(activity,WebViewActivity.class);
		i.putExtra("urlStr", urlStr);
		i.putExtra("isSafe", true);
		activity.startActivity(i);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
	
	/**
	 * Compares hosts without regard to case. It returns false when either URL is null or the first
	 * URL has no host, so for example a target with no host counts as a different host.
	 */
	private boolean isSameHost(String target) {
		if (url == null || target == null) {
			return false;
		}
		String baseHost = Uri.parse(url).getHost();
		String targetHost = Uri.parse(target).getHost();
		return baseHost != null && baseHost.equalsIgnoreCase(targetHost);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
    }

    @Override  
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if( webView != null ){
            webView.removeAllViews();
            webView.destroy();
        }
    }
    
    /**
     * Always opens in safe mode and passes the entity that the share action starts from.
     */
    public static void openWithEntity(FragmentActivity activity,String urlStr, AdvertisementEntity entity){
		Intent i = new Intent(activity,WebViewActivity.class);
		i.putExtra("entity", entity);
		i.putExtra("urlStr", urlStr);
		i.putExtra("isSafe", true);
		activity.startActivity(i);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
}
