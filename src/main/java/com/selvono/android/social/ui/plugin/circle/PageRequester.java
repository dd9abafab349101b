/*
 * Asks for a page by int; RetryClickListener passes a row position.
 */
package com.selvono.android.social.ui.plugin.circle;

public interface PageRequester {

	void requestPage(int i);
}
