/*
 * Reads, writes and deletes files either in the app's private storage or at a path on external
 * storage, chosen by StoreType, and saves bitmaps as PNG. Methods that take a type or uri reject
 * null with NullPointerException. SDCard reads and writes first check that storage is mounted, and
 * failures come out as RuntimeException. writeStream copies in 1 KB chunks and reports progress
 * through an optional ProgressListener. getRootDir picks the app's external files dir or falls
 * back to the external storage root.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.selvono.android.social.model.face.IFileDao;
import com.selvono.android.social.model.face.ProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StorageFileDao implements IFileDao {

	private Context context;

	// 构造方法
	public StorageFileDao(Context context) {
		if (context == null)
			throw new NullPointerException("context == null");
		this.context = context;
	}

	@Override
	public InputStream openInput(StoreType type, String uri) {
		if (type == null || uri == null) {
			throw new NullPointerException("type == null || uri == null");
		}

		try {
			InputStream is = null;
			// For SDCard the uri is a full file path; for App it is a bare file name in the app's
			// files directory.
			switch (type) {
			case App:
				is = context.openFileInput(uri);
				break;
			case SDCard:
				if (!isSdCardMounted()) {
					throw new RuntimeException("SD卡不存在");
				}
				is = new FileInputStream(uri);
				break;
			}

			return is;
		} catch (Exception e) {
			// The mounted check's own RuntimeException is also caught here and wrapped again.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeStream(StoreType type, String uri, InputStream is,
			ProgressListener pl) {
		if (type == null || uri == null || is == null) {
			throw new NullPointerException(
					"type == null || uri == null || is == null");
		}

		FileOutputStream fos = null;
		try {
			switch (type) {
			case App:
				fos = context.openFileOutput(uri, 0);
				break;
			case SDCard:
				if (!isSdCardMounted()) {
					throw new RuntimeException("SD卡不存在");
				}
				fos = new FileOutputStream(createSdCardFile(uri));
				break;
			}

			// 初始化进度条的最原始大小
			if (pl != null && pl.getTotalSize() == 0) {
				// Set only when the listener has no total yet. available() counts bytes readable
				// without blocking, which can be less than the full length for some streams.
				pl.setTotalSize(is.available());
			}

			byte[] buf = new byte[1024];

			int length = 0;
			int load = 0;
			// Stops when read returns 0 or -1. Each chunk is flushed and its length is added to
			// load, so after three full chunks load is 3072.
			while ((length = is.read(buf)) > 0) {

				fos.write(buf, 0, length);
				fos.flush();

				// 刷新进度条的位置
				if (pl != null) {
					load += length;
					// Listener exceptions are ignored so that progress reporting cannot abort the
					// copy.
					try {
						if (pl.updatePercent(pl.getTotalSize(), load))
							pl.onProgress(pl.getTotalSize(), load);

					} catch (Exception e) {
					}
				}
			}

			fos.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			closeQuietly(fos);
		}
	}

	private static void closeQuietly(FileOutputStream fos) {
		if (fos != null) {
			try {
				fos.close();
			} catch (IOException e) {
			}
		}
	}

	private static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	@Override
	public String getRootDir() {
		// getExternalFilesDir first appears at API level 8. A null dir, an older level or any
		// exception falls back to getSdCardRoot, which may return null.
		String sdCardRoot = null;
		try {
			Integer sdk = Integer.valueOf(Build.VERSION.SDK_INT);
			if (sdk >= 8) {
				File pathFile = context.getExternalFilesDir(null);
				if (pathFile == null) {
					sdCardRoot = getSdCardRoot();
				} else {
					sdCardRoot = pathFile.getAbsolutePath();
				}
			} else {
				sdCardRoot = getSdCardRoot();
			}
		} catch (Exception e) {
			sdCardRoot = getSdCardRoot();
		}

		return sdCardRoot;
	}

	private String getSdCardRoot() {
		String sdCardDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		// When storage is not mounted, this shows a short toast and returns null.
		if (!sdCardExist) {
			Toast.makeText(context, "储存器不可用", Toast.LENGTH_SHORT).show();

		} else {
			try {
				sdCardDir = Environment.getExternalStorageDirectory()
						.getCanonicalPath();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return sdCardDir;
	}

	@Override
	public void deleteEntry(StoreType type, String uri) {
		if (type == null || uri == null) {
			throw new NullPointerException("type == null || uri == null");
		}

		boolean result = false;
		switch (type) {
		case App:
			result = context.deleteFile(uri);
			break;
		case SDCard:
			result = new File(uri).delete();
			break;
		}

		// Deleting a missing file returns false, so that case also throws.
		if (!result)
			throw new RuntimeException("del exception");
	}

	private static File createSdCardFile(String uri) {
		File file = new File(uri);
		try {
			// createNewFile leaves an existing file in place. A missing parent directory raises
			// IOException, which is rethrown as RuntimeException.
			file.createNewFile();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return file;
	}

	public static void makeDirectory(String uri) {
		if (uri == null) {
			throw new NullPointerException("uri == null");
		}

		File file = new File(uri);
		// mkdir creates only the last path element, and its result is not checked.
		file.mkdir();
	}

	@Override
	public void saveBitmap(StoreType type, String uri, Bitmap bitmap) {
		if (type == null || uri == null || bitmap == null) {
			throw new NullPointerException(
					"type == null || uri == null || bitmap == null");
		}

		FileOutputStream fos = null;
		try {
			switch (type) {
			case App:
				fos = context.openFileOutput(uri, 0);
				break;
			case SDCard:
				if (!isSdCardMounted()) {
					throw new RuntimeException("SD卡不存在");
				}
				fos = new FileOutputStream(createSdCardFile(uri));
				break;
			}

			// Quality 100 has no effect for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			closeQuietly(fos);
		}
	}
}
