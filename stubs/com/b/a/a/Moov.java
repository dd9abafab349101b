/*
 * Stands in for mp4parser's obfuscated movie box (its name never appears in the app): holds the
 * served isoparser's MovieBox; a(ac.class) lists its tracks, e() is its header.
 */
package com.b.a.a;

import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.TrackBox;

import java.util.ArrayList;
import java.util.List;

public final class Moov {

	private final MovieBox box;

	public Moov(MovieBox box) {
		this.box = box;
	}

	public List<ac> a(Class<ac> type) {
		List<ac> tracks = new ArrayList<ac>();
		for (TrackBox track : box.getBoxes(TrackBox.class)) {
			tracks.add(new ac(track));
		}
		return tracks;
	}

	public Mvhd e() {
		return new Mvhd(box.getMovieHeaderBox());
	}
}
