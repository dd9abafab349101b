/*
 * Clickable span for links in text. A click does nothing while the guard flag is pending.
 * Otherwise "tel:" and "mailto:" links open a contact action sheet with the prefix stripped, http,
 * https and rtsp links open in the in-app web view, and any other scheme is ignored.
 */
package com.selvono.android.social.ui.base;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selvono.android.social.ui.WebViewActivity;
import com.selvono.android.social.ui.fragment.ContactActionSheet;

public final class LinkClickableSpan extends ClickableSpan {

	FragmentActivity activity;
	String url;
	DelayedFlag guard;
	static final String[] schemes = { "http://", "https://", "rtsp://" };

	public LinkClickableSpan(final FragmentActivity activity, final String url,
			final DelayedFlag guard) {
		this.activity = activity;
		this.url = url;
		this.guard = guard;
	}

	@Override
	public void onClick(final View widget) {
		// For "tel:12345", substring(4) passes "12345"; "mailto:" is 7 characters, so substring(7)
		// leaves just the address.
		if (!this.guard.isPending())
			if (this.url.startsWith("tel:"))
				ContactActionSheet.show(activity,
						0,
						url.substring(4));
			else if (this.url.startsWith("mailto:"))
				ContactActionSheet.show(activity,
						1,
						url.substring(7));
			else
				for (final String scheme : schemes)
					if (this.url.startsWith(scheme))
						WebViewActivity.open(this.activity, this.url);
	}

	@Override
	public void updateDrawState(final TextPaint tp) {
		tp.setColor(Color.rgb(0x57, 0x6b, 0x95));
	}
}
