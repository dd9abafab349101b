/*
 * Downloads a remote video on a background thread into the image loader's disc cache and reports
 * percentage progress to an optional PlayStateLayout. Bytes are written to the cache path with
 * "download" appended and renamed to the real cache path only after the whole stream has been
 * read. VideoPlaybackController treats an existing cache file as playable, so the final path does
 * not appear before the copy ends. onPostExecute uses the layout when the result is true, so
 * setLayout is called before execute, as VideoPlaybackController does.
 */
package com.selvono.android.social.ui.plugin.video;

import android.os.AsyncTask;

import com.selvono.android.social.ui.utils.LogI;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask extends AsyncTask<Void, Integer, Boolean> {

	private static final String TAG = DownloadTask.class.getSimpleName();
	
	/**
	 * Last percentage published. It is -1 until the first update, so a value of 100 tells callers
	 * that every byte has arrived.
	 */
	private int progress = -1;

	private String url;
	private PlayStateLayout layout;

	public DownloadTask(String url) {
		this.url = url;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {

		// Only a changed percentage reaches the layout. Many 1024-byte reads round to the same
		// percent, and those repeats are dropped here.
		if (this.progress != progress[0]) {
			this.progress = progress[0];
			if (this.layout != null) { 
				this.layout.updateProgress(progress[0]);
				LogI.i(TAG, "download progress :" + progress[0]);
			}
		}

		super.onProgressUpdate(progress);
	}

	@Override
	protected void onPostExecute(Boolean result) {

		if (result) {
			this.layout.showPlayIcon();
			LogI.i(TAG, "download finish!");
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		return downloadFile();

	}

	private Boolean downloadFile() {

		InputStream input = null;
		OutputStream output = null;
		try {
			URL url = new URL(this.url);
			URLConnection connection = url.openConnection();
			connection.connect();
			// this will be useful so that you can show a typical 0-100%
			// progress bar
			int fileLength = connection.getContentLength();

			// download the file
			input = new BufferedInputStream(url.openStream(), 8192);

			// The side file keeps the final cache path absent until the download is complete.
			String tempPath = VideoCacheManager.getCachedPath(this.url);
			tempPath += "download";
			output = new FileOutputStream(tempPath);

			byte data[] = new byte[1024];
			long total = 0;
			int count;
			while ((count = input.read(data)) != -1) {
				total += count;
				// publishing the progress....
				if (fileLength > 0) {
					// Example: 512000 of 1024000 bytes gives 512000 * 100 / 1024000 = 50. Total is
					// a long, so the product does not overflow int on large files. When the server
					// sends no length (-1), no progress is published at all.
					publishProgress((int) (total * 100 / fileLength));
				}
				output.write(data, 0, count);
			}

			File tempFile = new File(tempPath);
			tempFile.renameTo(new File(VideoCacheManager
					.getCachedPath(this.url)));
			return true;

		} catch (Exception exception) {
			// Any failure here returns false, including a malformed URL, a connection error or a
			// cache lookup error. onPostExecute then shows nothing.
			LogI.e(TAG, exception.getMessage());

			return false;
		} finally {
			if (output != null) {
				try {
					output.flush();
					output.close();
				} catch (IOException ignored) {
				}
			}

			if (input != null) {
				try {
					input.close();
				} catch (IOException ignored) {
				}
			}

		}
	}

	public final int getProgress() {
		return progress;
	}

	public final void setLayout(PlayStateLayout layout) {
		this.layout = layout;
	}

}
