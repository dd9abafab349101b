/*
 * Stands in for mp4parser's obfuscated ISO file (com.b.a.e): hands on to the served isoparser's
 * IsoFile; a() is its movie box.
 */
package com.b.a;

import com.b.a.a.Moov;
import com.coremedia.iso.IsoFile;
import com.googlecode.mp4parser.g;

import java.io.IOException;

public class e extends IsoFile {

	public e(g dataSource) throws IOException {
		super(dataSource);
	}

	public Moov a() {
		return new Moov(getMovieBox());
	}
}
