package com.selvono.android.social.model.util;

import android.graphics.Bitmap;

/**
 * Blurs a copy of a bitmap (a box blur run along rows, then along columns) for the blurred header
 * backgrounds. The source bitmap is left as it is.
 */
public final class BitmapBlurHelper {

	private static final int RADIUS = 8;

	private final Bitmap bitmap;

	public BitmapBlurHelper(Bitmap source) {
		this.bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void blur() {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] line = new int[Math.max(w, h)];
		for (int y = 0; y < h; y++) {
			blurLine(pixels, y * w, 1, w, line);
		}
		for (int x = 0; x < w; x++) {
			blurLine(pixels, x, w, h, line);
		}
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
	}

	/** Replaces each of the count pixels from start (step apart) by the mean of its window. */
	private static void blurLine(int[] pixels, int start, int step, int count, int[] line) {
		for (int i = 0; i < count; i++) {
			int a = 0, r = 0, g = 0, b = 0, n = 0;
			for (int k = Math.max(0, i - RADIUS); k <= Math.min(count - 1, i + RADIUS); k++) {
				int p = pixels[start + k * step];
				a += p >>> 24;
				r += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
				n++;
			}
			line[i] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
		}
		for (int i = 0; i < count; i++) {
			pixels[start + i * step] = line[i];
		}
	}
}
