package com.selvono.android.social.ui.widget;

import android.content.Context;

/**
 * A user's name in a text that opens the user's page when tapped: UserLinkSpan under the name the
 * dynamic detail screen uses.
 */
public class UserNameClickSpan extends UserLinkSpan {

	public UserNameClickSpan(Context context, String uid) {
		super(context, uid);
	}
}
