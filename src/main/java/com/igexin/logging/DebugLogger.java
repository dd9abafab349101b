/*
 * Appends timestamped lines to a per-device, per-day log file on external storage. This happens
 * when the build type is "debug", or when PushState enables file logging and its deadline has not
 * passed. Writes are synchronized on the class, so concurrent lines do not interleave.
 */
package com.igexin.logging;

import android.app.Activity;
import android.os.Environment;

import com.igexin.push.config.BuildConfig;
import com.igexin.push.core.PushState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugLogger extends Activity implements
		Thread.UncaughtExceptionHandler {

	public static boolean debugEnabled = BuildConfig.buildType.equals("debug");

	public static synchronized void writeLog(String content) {
		if (debugEnabled || (PushState.fileLogEnabled && PushState.fileLogDeadline >= System.currentTimeMillis())) {
			String fileName = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

			String deviceId = PushState.deviceId;
			// Without a device id or mounted external storage, nothing is written and no error is
			// raised.
			if (deviceId != null && !"".equals(deviceId)) {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					File dir = new File("/sdcard/libs/");
					if (!dir.exists()) {
						dir.mkdir();
					}

					File file = null;
					try {
						// Each file name is the device id, the day in yyyy-MM-dd form and ".log",
						// so every day starts a new file.
						String filePath = "/sdcard/libs/" + deviceId + "."
								+ fileName + ".log";
						file = new File(filePath);
						if (!file.exists()) {
							file.createNewFile();
						}

						// The file is opened in append mode. Each line is the time, a pipe and the
						// content, ended by CRLF. Any IOException is ignored.
						FileOutputStream os = new FileOutputStream(file, true);
						String c = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
								.format(new Date());
						String content2 = (c + "|" + content).toString();
						try {
							os.write((content2 + "\r\n").getBytes());
						} finally {
							os.close();
						}
					} catch (IOException e) {
					}
				}
			}
		}
	}

	public static final void logDebug(String tag, String msg) {
		boolean enabled = debugEnabled;
	}

	public static final void logError(String tag, String msg, Throwable e) {
		boolean enabled = debugEnabled;
	}

	@Override
	public void uncaughtException(Thread arg0, Throwable arg1) {

	}
}
