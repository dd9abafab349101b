/*
 * Stands in for mp4parser's obfuscated track (com.googlecode.mp4parser.authoring.f): a track of
 * the served isoparser; l() is its handler type ("vide", "soun", ...).
 */
package com.googlecode.mp4parser.authoring;

public interface f extends Track {

	String l();
}
