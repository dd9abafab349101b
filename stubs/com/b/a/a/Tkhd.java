/*
 * Stands in for mp4parser's obfuscated track header box (its name never appears in the app):
 * a(matrix) sets the track's display matrix in the served isoparser's TrackHeaderBox.
 */
package com.b.a.a;

import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.b.j;

public final class Tkhd {

	private final TrackBox track;

	Tkhd(TrackBox track) {
		this.track = track;
	}

	public void a(j matrix) {
		track.getTrackHeaderBox().setMatrix(matrix.matrix);
	}
}
