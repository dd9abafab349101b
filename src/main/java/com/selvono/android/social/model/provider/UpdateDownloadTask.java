/*
 * Runs in the background to remove any earlier package file and download the package from the URL
 * in the owner's updateInfo to the APK path, reporting progress to the listener. It then checks
 * that the file's package name and signatures match the installed app, and only then opens the
 * system installer on it. A failed check deletes the file and throws NetWorkRequestException.
 * updateInfo must already be set by a completed check, or the URL lookup fails.
 */
package com.selvono.android.social.model.provider;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.IFileDao;
import com.selvono.android.social.model.face.ProgressListener;
import com.selvono.android.social.model.util.StoragePaths;

import java.io.File;
import java.util.Arrays;

final class UpdateDownloadTask extends ActivityTask
{
	final AppUpdater owner;
	/**
	 * Despite its name, this holds the progress listener; the result Callback is handed to
	 * ActivityTask.
	 */
	private final ProgressListener callback;

	UpdateDownloadTask(AppUpdater appUpdater, android.app.Activity activity, Callback callback,
			ProgressListener listener)
	{
		super(activity, callback);
		owner = appUpdater;
		this.callback = listener;
	}

	@Override
	public final Object doInBackground()
	{
		return downloadApk();
	}

	private Void downloadApk()
	{
		try
		{
			StorageFileDao dao = new StorageFileDao(this.owner.context);
			// Errors here are ignored, for example when there is no earlier file to delete.
			dao.deleteEntry(IFileDao.StoreType.SDCard, StoragePaths.getApkPath(owner.context));
		}
		catch (Exception e)
		{

		}
		ApiClient client = new ApiClient(owner.context);
		client.downloadFile(this.owner.updateInfo.getResponse().getUrl(), StoragePaths.getApkPath(owner.context), callback);
		// Verification runs before the installer is started, so a mismatched package is never
		// offered for install.
		if (!isSignedLikeInstalledApp(StoragePaths.getApkPath(owner.context)))
		{
			new File(StoragePaths.getApkPath(owner.context)).delete();
			throw new NetWorkRequestException("Downloaded package does not match the installed application signature");
		}
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(new File(StoragePaths.getApkPath(owner.context))), "application/vnd.android.package-archive");
		// 跳转到新任务栈
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Started from the owner's context, which is not necessarily an Activity; that is why the
		// new-task flag above is needed.
		owner.context.startActivity(intent);
		return null;
	}

	private boolean isSignedLikeInstalledApp(String apkPath)
	{
		try
		{
			PackageManager pm = owner.context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(owner.context.getPackageName(), PackageManager.GET_SIGNATURES);
			// The archive must parse, the installed app must be found, and both must share the
			// same package name.
			if (archive == null || installed == null || !owner.context.getPackageName().equals(archive.packageName))
			{
				return false;
			}
			// An archive with no signatures is rejected outright.
			if (archive.signatures == null || archive.signatures.length == 0 || installed.signatures == null)
			{
				return false;
			}
			// Compares the two signature arrays element by element in order, so they must have the
			// same length and the same order.
			return Arrays.equals(archive.signatures, installed.signatures);
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
