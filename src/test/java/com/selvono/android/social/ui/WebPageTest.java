/*
 * Opens the web screen on a URL flagged safe and uses Robolectric's ShadowWebView to check that
 * the URL was loaded with the signed-in token in a "Token" header. It then calls the object
 * registered as "client" directly, as the page's script would, and checks which screen each bridge
 * method starts.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.AppInfo;
import com.selvono.android.social.ui.plugin.news.JavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** A safe page gets the user's token; its script opens the app's screens through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

	@Test
	public void aSafePageGetsTheTokenAndItsScriptOpensScreens() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("urlStr", "http://news.example/activity.html").putExtra("isSafe", true);
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
		assertEquals("http://news.example/activity.html", web.getLastLoadedUrl());
		assertNotNull(AppInfo.getToken());
		// The assertNotNull above keeps a null token and a missing header from passing as equal.
		assertEquals(AppInfo.getToken(), web.getLastAdditionalHttpHeaders().get("Token"));

		// The object the screen added under the name "client", called here in place of page
		// script.
		JavascriptInterface client = (JavascriptInterface) web.getJavascriptInterface("client");
		client.bindingMobilePhone("13900000009");
		// Each bridge call starts one activity; getNextStartedActivity consumes it, so the checks
		// follow the call order.
		Intent bind = shadowOf(page).getNextStartedActivity();
		assertEquals(SMSVerificationActivity.class.getName(), bind.getComponent().getClassName());
		assertEquals("13900000009", bind.getStringExtra("phone"));
		client.shoppingMall();
		assertEquals(ActivityHouseMoney.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}
