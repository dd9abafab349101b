package com.selvono.android.social.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 图片处理：upload-size files, EXIF rotation, grid covers, and the screenshot one screen leaves
 * for the next as its backdrop.
 */
public class BitmapHelper {

	/** The last screenshot taken for a search screen's backdrop. */
	public static SoftReference<Bitmap> tmpSoftBitmap;

	/**
	 * Writes the picture at path as a JPEG into the cache folder under the name key: scaled down
	 * to fit size ({short side, long side}), then its quality lowered by step until the file is
	 * at most maxBytes.
	 */
	public static File bitmap2File(Context context, String path, String key, int step, int maxBytes, int[] size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int shortSide = Math.min(options.outWidth, options.outHeight);
		int longSide = Math.max(options.outWidth, options.outHeight);
		int sample = 1;
		if (size.length >= 2) {
			while (shortSide / (sample * 2) >= size[0] && longSide / (sample * 2) >= size[1]) {
				sample *= 2;
			}
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return new File(path);
		}
		bitmap = adjustOritation(path, bitmap);
		if (size.length >= 2) {
			float scale = Math.min(1f, Math.min((float) size[0] / Math.min(bitmap.getWidth(), bitmap.getHeight()),
					(float) size[1] / Math.max(bitmap.getWidth(), bitmap.getHeight())));
			if (scale < 1f) {
				bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
						Math.round(bitmap.getHeight() * scale), true);
			}
		}
		int quality = 100;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		while (maxBytes > 0 && out.size() > maxBytes && quality > step) {
			quality -= step;
			out.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		File file = new File(context.getCacheDir(), key);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			out.writeTo(fos);
		} catch (IOException e) {
			LogI.e(BitmapHelper.class.getName(), e.toString());
			file = new File(path);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
		return file;
	}

	/** Turns the bitmap upright as the picture's EXIF orientation says. */
	public static Bitmap adjustOritation(String path, Bitmap bitmap) {
		int angle = 0;
		try {
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				angle = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				angle = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				angle = 270;
				break;
			}
		} catch (IOException e) {
			return bitmap;
		}
		if (angle == 0 || bitmap == null) {
			return bitmap;
		}
		Matrix m = new Matrix();
		m.postRotate(angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
	}

	/**
	 * One picture of width by height made of up to four pictures: one fills it, two side by side,
	 * three and four in a two by two grid.
	 */
	public static Bitmap manyBitmapPieceInOne(int width, int height, List<String> paths) {
		int count = Math.min(4, paths.size());
		if (count == 0) {
			return null;
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		int columns = count == 1 ? 1 : 2;
		int rows = count <= 2 ? 1 : 2;
		int cellWidth = width / columns;
		int cellHeight = height / rows;
		for (int i = 0; i < count; i++) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(paths.get(i), options);
			int sample = 1;
			while (options.outWidth / (sample * 2) >= cellWidth && options.outHeight / (sample * 2) >= cellHeight) {
				sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			Bitmap piece = BitmapFactory.decodeFile(paths.get(i), options);
			if (piece == null) {
				continue;
			}
			// centre crop into the cell
			float scale = Math.max((float) cellWidth / piece.getWidth(), (float) cellHeight / piece.getHeight());
			int srcWidth = Math.round(cellWidth / scale);
			int srcHeight = Math.round(cellHeight / scale);
			int left = (piece.getWidth() - srcWidth) / 2;
			int top = (piece.getHeight() - srcHeight) / 2;
			int x = (i % columns) * cellWidth;
			int y = (i / columns) * cellHeight;
			canvas.drawBitmap(piece, new Rect(left, top, left + srcWidth, top + srcHeight),
					new Rect(x, y, x + cellWidth, y + cellHeight), null);
			piece.recycle();
		}
		return result;
	}
}
