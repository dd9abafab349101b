/*
 * Builds and caches the app's storage paths under the StorageFileDao root, creating the
 * directories on first use. It also saves the temp image into the photo folder, resolves image
 * paths to local files, copies streams and deletes trees. Each getter calls initDirs while its own
 * field is null, and initDirs sets all the paths at once, so later calls reuse the static values.
 */
package com.selvono.android.social.model.util;

import android.content.Context;

import com.selvono.android.social.model.face.IFileDao.StoreType;
import com.selvono.android.social.model.provider.StorageFileDao;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StoragePaths {
	/**
	 * Static state assigned only by initDirs and never cleared, shared by every caller.
	 */
	private static String tempDir;
	private static String photoDir;
	private static String voiceDir;
	private static String apkPath;
	private static String tempFilePath;
	private static StorageFileDao fileStore;

	private static void initDirs(Context c) {
		fileStore = new StorageFileDao(c);
		// Parent folders are created level by level before the leaf folders that sit inside them.
		StorageFileDao.makeDirectory(fileStore.getRootDir() + "/selvono");
		StorageFileDao.makeDirectory(fileStore.getRootDir() + "/selvono/social");
		StorageFileDao.makeDirectory(fileStore.getRootDir() + "/selvono/social/res");
		voiceDir = fileStore.getRootDir() + "/selvono/social/res/voice";
		fileStore.makeDirectory(voiceDir);
		photoDir = fileStore.getRootDir() + "/selvono/social/res/photo";
		fileStore.makeDirectory(photoDir);
		tempDir = fileStore.getRootDir() + "/selvono/social/res/tempdir";
		fileStore.makeDirectory(tempDir);
		tempFilePath = (tempDir + "/temp");
		apkPath = fileStore.getRootDir() + "/selvono/social/res/apk";
		fileStore.makeDirectory(apkPath);
		// apkPath first names the apk directory so it can be created, then becomes the file path
		// inside it.
		apkPath += "/house.apk";
	}

	public static String getTempPath(Context c) {
		if (tempFilePath == null) {
			initDirs(c);
		}
		return tempFilePath;
	}

	public static final String getApkPath(Context c) {
		if (apkPath == null) {
			initDirs(c);
		}
		return apkPath;
	}

	public static final String getVoiceDir(Context c) {
		if (voiceDir == null) {
			initDirs(c);
		}
		return voiceDir;
	}

	public static String getPhotoDir(Context c) {
		if (photoDir == null) {
			initDirs(c);
		}
		return photoDir;
	}

	public static String savePhotoToGallery(Context context) {
		String outputPath;
		try {
			if (photoDir == null) {
				initDirs(context);
			}
			// The name is the current time in milliseconds plus ".jpg", so each save normally gets
			// a new file.
			outputPath = photoDir + "/" + System.currentTimeMillis() + ".jpg";
			// Copies whatever the temp file holds at that moment, such as an image downloaded by
			// resolveImagePath.
			InputStream is = fileStore.openInput(StoreType.SDCard, tempFilePath);

			try {
				fileStore.writeStream(StoreType.SDCard, outputPath, is, null);
			} finally {
				is.close();
			}

			return outputPath;
		} catch (IOException e) {
		}
		return null;
	}

	public static String resolveImagePath(Context context, String path) {
		if (path == null) {
			return null;
		}
		if (tempFilePath == null) {
			initDirs(context);
		}

		// Remote http images are downloaded into the single shared temp file, so each call
		// overwrites the previous one; other schemes fall through.
		if (path.startsWith("http://")) {
			StorageFileDao fs = new StorageFileDao(context);
			fs.saveBitmap(StoreType.SDCard, tempFilePath, AppUtils2.decodeBitmapUrl(path));
			path = tempFilePath;
		} else if (path.startsWith("file://")) {
			path = path.substring(7, path.length());
		}
		return path;
	}

	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		while (true) {
			// Copies in 1024-byte chunks until end of stream; neither stream is closed here.
			int count = in.read(buffer);
			if (count == -1)
				break;
			out.write(buffer, 0, count);
		}
	}

	public static void deleteRecursively(File fileOrDirectory) {
		if (!fileOrDirectory.exists()) {
			return;
		}
		if (fileOrDirectory.isFile()) {
			fileOrDirectory.delete();
		} else if (fileOrDirectory.isDirectory()) {
			File[] files = fileOrDirectory.listFiles();

			// An empty or unlistable directory is deleted at once.
			if (files == null || files.length == 0) {
				fileOrDirectory.delete();
				return;
			}
			for (int i = 0; i < files.length; i++)
				deleteRecursively(files[i]);
			// Deleted last, because a directory must be empty before it can be removed.
			fileOrDirectory.delete();
		}
	}
}
