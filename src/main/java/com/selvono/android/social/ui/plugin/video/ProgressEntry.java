/*
 * Plain holder that pairs a timestamp with an index for a ProgressView.
 */
package com.selvono.android.social.ui.plugin.video;

final class ProgressEntry {

	final ProgressView owner;

	public Long timestamp;

	public int index;

	ProgressEntry(ProgressView pV) {
		super();
		owner = pV;
	}

}
