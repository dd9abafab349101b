package com.selvono.android.social.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UpdateWrapper;
import com.selvono.android.social.service.DownloadInstallService;
import com.selvono.android.social.ui.AreaE;
import com.selvono.android.social.ui.Taps;

import java.io.File;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job F1, the download: the release the update check finds is fetched from its Url by the download
 * service (as "upgrade now" starts it, NavSettingMandatoryUpdateTest) and its package handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePackageTest {

	@Test
	public void theReleasePackageReachesTheInstaller() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.0";
		AreaE.Result check = new AreaE.Result();
		ModelManager.getInstance().getDraftStore().checkUpdate(Robolectric.buildActivity(Activity.class).setup().get(), check);
		Taps.until("the update check", () -> check.done);
		UpdateWrapper release = (UpdateWrapper) check.value;
		assertTrue(release.getResponse().isMustUpdate());

		Robolectric.buildService(DownloadInstallService.class, new Intent(app, DownloadInstallService.class)
				.putExtra("url", release.getResponse().getUrl())).create().startCommand(0, 1);
		Intent[] install = new Intent[1];
		Taps.until("the installer opened", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
				&& "application/vnd.android.package-archive".equals(install[0].getType()));
		try (ZipFile apk = new ZipFile(new File(install[0].getData().getPath()))) {
			String about = new String(apk.getInputStream(apk.getEntry("assets/release.txt")).readAllBytes(), "UTF-8");
			assertEquals("social 4.9.5", about.split("\n")[0]);
		}
	}
}
