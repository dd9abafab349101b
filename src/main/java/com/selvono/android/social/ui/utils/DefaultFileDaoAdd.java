/*
 * Reads and writes files either in app-private internal storage through the Context, or at a path
 * on external storage, chosen by StoreType. Methods that take a StoreType reject a null type or
 * uri with NullPointerException. SDCard reads and writes first check that storage is mounted. Most
 * I/O failures are rethrown wrapped in RuntimeException, but readInputStream and readByte swallow
 * them and return null. Serializable objects can also be stored in internal storage.
 */
package com.selvono.android.social.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.selvono.android.social.model.face.ProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;

public class DefaultFileDaoAdd {
	private Context context;

	/**
	 * The context is required because every App branch opens, creates or deletes files through it.
	 */
	public DefaultFileDaoAdd(Context context) {
		if (context == null) {
			throw new NullPointerException("context == null");
		}
		this.context = context;
	}

	/**
	 * Reads a whole file into a String; a missing file or unmounted card surfaces as a
	 * RuntimeException wrapping the cause.
	 */
	public String readString(StoreType type, String uri) {

		if (type == null || uri == null) {
			throw new NullPointerException("type == null || uri == null");
		}

		try {
			InputStream inStream = null;

			switch (type) {
			case App:
				inStream = context.openFileInput(uri);
				break;
			case SDCard:
				if (isExistSDCard()) {
					inStream = new FileInputStream(uri);
				} else {
					throw new RuntimeException("SD卡不存在");
				}
				break;
			}

			// Chunks of up to 1024 bytes are collected, and the whole content is turned into a
			// String once, using the platform default charset.
			byte[] buffer = new byte[1024];
			ByteArrayOutputStream builder = new ByteArrayOutputStream();
			int hasReadChars = 0;
			try {
				while ((hasReadChars = inStream.read(buffer)) > 0) {
					builder.write(buffer, 0, hasReadChars);
				}
			} finally {
				// Closing in finally releases the file even when a read fails.
				inStream.close();
			}

			return new String(builder.toByteArray());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Unlike readString, failures such as a missing file or unmounted card are swallowed and null
	 * is returned. The caller owns the stream and must close it.
	 */
	public InputStream readInputStream(StoreType type, String uri) {
		if (type == null || uri == null) {
			throw new NullPointerException("type == null || uri == null");
		}

		InputStream inputStream = null;
		try {
			switch (type) {
			case App:
				inputStream = context.openFileInput(uri);
				break;
			case SDCard:
				if (isExistSDCard()) {
					inputStream = new FileInputStream(uri);
				} else {
					throw new RuntimeException("SD卡不存在");
				}
				break;
			}
		} catch (Exception e) {
		}
		return inputStream;
	}

	/**
	 * Copies until read returns -1, in 4 KB chunks, and leaves the stream open.
	 */
	private byte[] toByteArray(InputStream inStream) throws IOException {
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		byte[] byt = new byte[1024 * 4];
		for (int n = 0; (n = inStream.read(byt)) != -1;) {
			byteStream.write(byt, 0, n);
		}

		return byteStream.toByteArray();
	}

	/**
	 * Replaces any existing content; PrintStream encodes the text with the platform default
	 * charset.
	 */
	public void writeString(StoreType type, String uri,
			String text) {
		if (type == null || uri == null || text == null) {
			throw new NullPointerException(
					"type == null || uri == null || text == null");
		}

		try {
			FileOutputStream outStream = null;

			switch (type) {
			case App:
				outStream = context.openFileOutput(uri, context.MODE_PRIVATE);
				break;
			case SDCard:
				if (isExistSDCard()) {
					// createFile throws a RuntimeException if the file cannot be created, for
					// example when its parent directory is absent.
					outStream = new FileOutputStream(createFile(uri));
				} else {
					throw new RuntimeException("SD卡不存在");
				}
				break;
			}

			PrintStream printStream = new PrintStream(outStream);
			printStream.print(text);
			printStream.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Copies the stream to the file in 1 KB chunks, flushing each one and reporting progress; the
	 * input stream is not closed here.
	 */
	public void writeInputStream(StoreType type, String uri,
			InputStream is,
			ProgressListener listener) {
		if (type == null || uri == null || is == null) {
			throw new NullPointerException(
					"type == null || uri == null || is == null");
		}

		try {
			FileOutputStream outStream = null;

			switch (type) {
			case App:
				outStream = context.openFileOutput(uri, context.MODE_PRIVATE);
				break;
			case SDCard:
				if (isExistSDCard()) {
					outStream = new FileOutputStream(createFile(uri));
				} else {
					throw new RuntimeException("SD卡不存在");
				}
				break;
			}

			if (null != listener) {
				// The total is taken from available() only when the listener has none. That value
				// is the count of bytes readable without blocking, which can be less than the full
				// length for network streams.
				if (listener.getTotalSize() == 0) {
					listener.setTotalSize(is.available());
				}
			}

			byte[] buffer = new byte[1024];
			int hasReadChars = 0;
			int time_totalSize = 0;

			try {
			while ((hasReadChars = is.read(buffer)) > 0) {
				outStream.write(buffer, 0, hasReadChars);
				outStream.flush();
				if (null != listener) {
					// The running count grows per chunk; with four full reads of a 4096-byte
					// source it goes 1024, 2048, 3072, 4096. updatePercent decides whether
					// onProgress fires.
					time_totalSize += hasReadChars;
					try {
						if (listener.updatePercent(listener.getTotalSize(), time_totalSize)) {
							// Listener exceptions are ignored so copying continues.
							listener.onProgress(listener.getTotalSize(), time_totalSize);
						}
					} catch (Exception e) {
					}
				}
			}
			} finally {
				outStream.close();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A read-only mount does not count as MEDIA_MOUNTED, so it reports false.
	 */
	public boolean isExistSDCard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * The canonical form resolves symbolic links and relative segments in the external storage
	 * path.
	 */
	public String getRootPath() {
		File file = Environment.getExternalStorageDirectory();
		String result = null;
		try {
			result = file.getCanonicalPath();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * App files are probed by opening them, and any IOException counts as absent; SDCard uses
	 * exists() with no mount check.
	 */
	public boolean isExistFile(StoreType type, String uri) {
		if (type == null || uri == null) {
			throw new NullPointerException("type == null || uri == null");
		}

		boolean result = false;

		switch (type) {
		case App:
			try {
				FileInputStream probe = context.openFileInput(uri);
				result = true;
				probe.close();
			} catch (IOException e) {
			}
			break;
		case SDCard:
			File file = new File(uri);
			result = file.exists();
			break;
		}

		return result;
	}

	/**
	 * Throws when deletion returns false, which includes deleting a file that does not exist.
	 */
	public void delFile(StoreType type, String uri) {
		if (type == null || uri == null) {
			throw new NullPointerException("type == null || uri == null");
		}

		boolean success = false;

		switch (type) {
		case App:
			success = context.deleteFile(uri);
			break;
		case SDCard:
			File file = new File(uri);

			success = file.delete();
			break;
		}

		if (!success) {
			throw new RuntimeException("del exception");
		}
	}

	/**
	 * createNewFile returns false without error for an existing file, so that file is reused and
	 * then truncated by the output stream.
	 */
	private File createFile(String uri) {
		File file = new File(uri);

		try {
			file.createNewFile();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		return file;
	}

	/**
	 * mkdir creates only the last path element and its result is ignored, so a failure passes
	 * silently.
	 */
	public void createDir(String uri) {
		if (uri == null) {
			throw new NullPointerException("uri == null");
		}

		new File(uri).mkdir();
	}

	public void writeBitmap(StoreType type, String uri,
			Bitmap bitmap) {
		if (type == null || uri == null || bitmap == null) {
			throw new NullPointerException(
					"type == null || uri == null || bitmap == null");
		}

		try {
			FileOutputStream outStream = null;

			switch (type) {
			case App:
				outStream = context.openFileOutput(uri, context.MODE_PRIVATE);
				break;
			case SDCard:
				if (isExistSDCard()) {
					outStream = new FileOutputStream(createFile(uri));
				} else {
					throw new RuntimeException("SD卡不存在");
				}
				break;
			}
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.flush();
			outStream.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * For a freshly opened local file, available() equals the file's length in bytes.
	 */
	public int getFileSize(StoreType type, String uri) {

		if (type == null || uri == null) {
			throw new NullPointerException("type == null || uri == null");
		}

		try {
			int result = 0;
			InputStream inStream = null;

			switch (type) {
			case App:
				inStream = context.openFileInput(uri);
				result = inStream.available();
				break;
			case SDCard:
				if (isExistSDCard()) {
					inStream = new FileInputStream(uri);
					result = inStream.available();
				} else {
					throw new RuntimeException("SD卡不存在");
				}
				break;
			}
			inStream.close();

			return result;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns null when the file cannot be opened or read. A null stream makes toByteArray throw
	 * NullPointerException, which is caught here too.
	 */
	public byte[] readByte(StoreType type, String uri) {
		byte[] result = null;

		InputStream inputStream = readInputStream(type, uri);

		try {
			result = toByteArray(inputStream);
			inputStream.close();
		} catch (Exception e) {

		}

		return result;
	}

	/**
	 * Internal storage only; I/O and class-loading errors propagate to the caller.
	 */
	public Object readObject(String uri) throws IOException,
			ClassNotFoundException {
		FileInputStream inputStream = context.openFileInput(uri);
		ObjectInputStream ois = new ObjectInputStream(inputStream);
		Object result = ois.readObject();
		ois.close();

		return result;
	}

	/**
	 * The object must be Serializable, otherwise writeObject throws NotSerializableException; any
	 * existing file is replaced.
	 */
	public void writeObject(String uri, Object object)
			throws IOException {
		FileOutputStream outputStream = context.openFileOutput(uri,
				Context.MODE_PRIVATE);
		ObjectOutputStream ois = new ObjectOutputStream(outputStream);
		ois.writeObject(object);
		ois.flush();
		ois.close();
	}

	/**
	 * App names a file in the app's private directory; SDCard treats the uri as a file path.
	 */
	public enum StoreType {
		/**
		 * App内存储
		 */
		App, 
		
		/**
		 * SDCard存储
		 */
		SDCard
	}

}
