/*
 * Stands in for mp4parser's obfuscated MP4 builder (com.googlecode.mp4parser.authoring.a.a): hands
 * on to the served isoparser's DefaultMp4Builder; a(movie) builds the file's boxes.
 */
package com.googlecode.mp4parser.authoring.a;

import com.googlecode.mp4parser.authoring.b_2;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

public class a extends DefaultMp4Builder {

	public com.b.a.a.f a(b_2 movie) {
		return new com.b.a.a.f(build(movie));
	}
}
