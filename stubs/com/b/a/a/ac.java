/*
 * Stands in for mp4parser's obfuscated track box (com.b.a.a.ac): holds the served isoparser's
 * TrackBox; e() is its header.
 */
package com.b.a.a;

import com.coremedia.iso.boxes.TrackBox;

public final class ac {

	public final TrackBox box;

	public ac(TrackBox box) {
		this.box = box;
	}

	public Tkhd e() {
		return new Tkhd(box);
	}
}
