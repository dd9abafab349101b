/*
 * Reads and writes single Java-serialized objects in the app's private files, by file name.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

//取出和写入手机的都是对象
public final class ObjectFileStore {

	public ObjectFileStore(Context context) {
		mContext = context;
	}

	public Object readObject(String file) throws IOException,
			ClassNotFoundException {

		// A missing file makes openFileInput throw FileNotFoundException before any stream is
		// built, and the finally closes the file stream even when deserialization fails.
		FileInputStream fis = mContext.openFileInput(file);
		try {
			ObjectInputStream ois = new ObjectInputStream(
					fis);
			Object object = ois.readObject();
			ois.close();
			return object;
		} finally {
			fis.close();
		}

	}

	public void writeObject(String file, Object o) throws IOException {
		// Mode 0 is Context.MODE_PRIVATE, so an existing file is overwritten rather than appended
		// to.
		FileOutputStream fos = mContext.openFileOutput(file, 0);
		try {
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(o);
			oos.flush();
			oos.close();
		} finally {
			fos.close();
		}
	}

	private Context mContext;
}
