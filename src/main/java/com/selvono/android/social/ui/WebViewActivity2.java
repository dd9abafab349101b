/*
 * Shows a web page in an in-app WebView with back, forward and refresh buttons and an optional
 * share action for a house listing. onCreate reads the extras, builds the JavaScript bridge,
 * configures the WebView through addWebView and then loads the url, adding auth headers only when
 * the isSafe extra is true. onClick sends the toolbar buttons to the WebView or to the share
 * popup. The WebView is destroyed when the window detaches. start is the entry point other screens
 * use; it passes the url and HouseDetail extras.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AdvertisementEntity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.plugin.news.JavascriptInterface;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.Map;

public class WebViewActivity2 extends BaseActivity implements View.OnClickListener {
    TextView backView;
    ImageView shareButton;
    TextView titleView;
    ProgressBar progressBar;
    private Activity activity;
    View contentView;
    private String url;
    boolean isSafe;
    Map<String, String> headers;
    private AdvertisementEntity advertisement;
    private HouseDetail houseDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Both extras may be null; start never puts "entity", so advertisement is null when the
        // screen is opened through it, and share does nothing while houseDetail is null.
        advertisement = (AdvertisementEntity) getIntent().getSerializableExtra("entity");
        houseDetail = (HouseDetail) getIntent().getSerializableExtra("HouseDetail");
        setContentView(R.layout.activity_web2);

        // The bridge must exist before addWebView runs, because addWebView registers it as
        // "client"; creating it afterwards would register null.
        jsInterface = new JavascriptInterface(this);
        contentView = findViewById(android.R.id.content);
        backView = (TextView) findViewById(R.id.back_button);
        shareButton = (ImageView) findViewById(R.id.share);
        shareButton.setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.title_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        backView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // The last visibility set wins, so the share button ends up INVISIBLE: it is hidden but
        // keeps its layout space and its click listener.
        shareButton.setVisibility(View.INVISIBLE);
        findViewById(R.id.backward_).setOnClickListener(this);
        findViewById(R.id.forward_).setOnClickListener(this);
        findViewById(R.id.refresh).setOnClickListener(this);
        // 构造WebView
        addWebView();

        headers = AppUtils2.createAuthParams();
        Intent intent = getIntent();
        isSafe = intent.getBooleanExtra("isSafe", false);
        url = intent.getStringExtra("urlStr");
        // Only callers that set isSafe to true get the createAuthParams headers sent with the
        // first request; start does not set it, so pages opened through start load without them.
        if (isSafe) {
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Needs the layout to be set and jsInterface to be built already. It wires download, page and
     * chrome clients to this activity, enables JavaScript, DOM storage, wide viewport and
     * geolocation, and turns off saved passwords and form data.
     */
    void addWebView() {
        webView = (WebView) findViewById(R.id.webView);
        webView.setDownloadListener(new WebDownloadListener(this));
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new PageWebViewClient2(this));
        webView.setWebChromeClient(new TitleChromeClient2(this));

        // Page JavaScript reaches the bridge through the global name client.
        webView.addJavascriptInterface(jsInterface, "client");
    }

    WebView webView;
    private JavascriptInterface jsInterface;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.share: {
                // The share text joins the project name, address and prices with Chinese labels;
                // for example, name A, address B and price C end the sentence with
                // "A，所在区域:B;价格:C".
                if (houseDetail != null) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("我在楼吧发现了一个不错的楼盘：").append(houseDetail.getLoupanName())
                            .append("，所在区域:").append(houseDetail.getAddress()).append(";价格:")
                            .append(houseDetail.getPrices());
                    String title = houseDetail.getLoupanName();
                    String urlString = houseDetail.getShareUrl();
                    // Points are recorded only for a logged-in user, under the album store's login
                    // id; the share popup opens either way.
                    if (UiUtils.isLoggedIn()) {
                        String uid = ModelManager.getInstance().getAlbumStore().getLogin().getUserID();

                        JiFenData.setJiFenData(7, uid, 0, 9);// 分享
                    }
                    UIHelper.showSharePopup(activity, v, title, sb.toString(), houseDetail.getLoupanImage(), urlString, 0);
                }
                break;
            }
            case R.id.forward_:
                webView.goForward();
                break;
            case R.id.backward_:
                webView.goBack();
                break;
            case R.id.refresh:
                webView.reload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

    // 启动该Activity
    public static void start(final Activity context, final String url, final HouseDetail detail) {
        // The PUSH_LEFT transition is applied right after startActivity so it animates the switch
        // to the new screen.
        Intent i = new Intent(context, WebViewActivity2.class);
        i.putExtra("urlStr", url);
        i.putExtra("HouseDetail", detail);

        context.startActivity(i);

        UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        // The WebView is torn down here rather than in onDestroy; the null check covers a window
        // that detaches before addWebView has run.
        super.onDetachedFromWindow();

        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
