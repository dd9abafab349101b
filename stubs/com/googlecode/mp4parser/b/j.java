/*
 * Stands in for mp4parser's obfuscated transformation matrix (com.googlecode.mp4parser.b.j): holds
 * a matrix of the served isoparser. k is the quarter turn (ROTATE_90) that stands recordings made
 * with the camera preview turned 90 degrees upright.
 */
package com.googlecode.mp4parser.b;

import com.googlecode.mp4parser.util.Matrix;

public final class j {

	public static final j k = new j(Matrix.ROTATE_90);

	public final Matrix matrix;

	public j(Matrix matrix) {
		this.matrix = matrix;
	}
}
