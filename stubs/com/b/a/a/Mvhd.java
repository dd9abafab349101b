/*
 * Stands in for mp4parser's obfuscated movie header box (its name never appears in the app):
 * holds the served isoparser's MovieHeaderBox; e() is its matrix.
 */
package com.b.a.a;

import com.coremedia.iso.boxes.MovieHeaderBox;
import com.googlecode.mp4parser.b.j;

public final class Mvhd {

	private final MovieHeaderBox box;

	public Mvhd(MovieHeaderBox box) {
		this.box = box;
	}

	public j e() {
		return new j(box.getMatrix());
	}
}
