/*
 * Stands in for mp4parser's obfuscated file track (com.googlecode.mp4parser.authoring.c): hands on
 * to the served isoparser's Mp4TrackImpl, the samples of one track box of a file.
 */
package com.googlecode.mp4parser.authoring;

import com.b.a.a.ac;

public class c extends Mp4TrackImpl implements f {

	public c(ac track) {
		super("track " + track.box.getTrackHeaderBox().getTrackId(), track.box);
	}

	@Override
	public String l() {
		return getHandler();
	}
}
