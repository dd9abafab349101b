/*
 * Stands in for mp4parser's obfuscated appended track (com.googlecode.mp4parser.authoring.tracks.a):
 * hands on to the served isoparser's AppendTrack, the samples of the given tracks one after the
 * other.
 */
package com.googlecode.mp4parser.authoring.tracks;

import com.googlecode.mp4parser.authoring.f;

import java.io.IOException;

public class a extends AppendTrack implements f {

	public a(f... tracks) throws IOException {
		super(tracks);
	}

	@Override
	public String l() {
		return getHandler();
	}
}
