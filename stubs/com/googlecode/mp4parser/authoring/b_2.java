/*
 * Stands in for mp4parser's obfuscated movie (com.googlecode.mp4parser.authoring.b_2): hands on to
 * the served isoparser's Movie. a() lists its tracks, a(track) adds one, a(matrix) sets its matrix.
 */
package com.googlecode.mp4parser.authoring;

import com.googlecode.mp4parser.b.j;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends Movie {

	public List<f> a() {
		List<f> tracks = new ArrayList<f>();
		for (Track track : getTracks()) {
			tracks.add((f) track);
		}
		return tracks;
	}

	public void a(f track) {
		addTrack(track);
	}

	public void a(j matrix) {
		setMatrix(matrix.matrix);
	}
}
