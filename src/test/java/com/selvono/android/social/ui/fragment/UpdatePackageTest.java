package com.selvono.android.social.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selvono.android.social.R;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Job F1, the download: "upgrade now" fetches the release's package from its Url and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePackageTest {

	@Test
	public void theReleasePackageReachesTheInstaller() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.0";
		ShadowChoreographer.setPaused(true); // the rows' pre-draw listener relays them out every frame
		NavSettingActivity settings = Robolectric.buildActivity(NavSettingActivity.class).setup().get();
		Taps.tap(settings.findViewById(R.id.tv_version));
		Taps.until("the release found", () -> "4.9.5".equals(settings.updateTipView.getText().toString()));
		Taps.tap(settings.findViewById(R.id.tv_version));
		Taps.until("the prompt", () -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));

		Intent download = shadowOf(app).getNextStartedService();
		Robolectric.buildService(DownloadInstallService.class, download).create().startCommand(0, 1);
		Intent[] install = new Intent[1];
		Taps.until("the installer opened", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
				&& "application/vnd.android.package-archive".equals(install[0].getType()));
		try (ZipFile apk = new ZipFile(new File(install[0].getData().getPath()))) {
			String release = new String(apk.getInputStream(apk.getEntry("assets/release.txt")).readAllBytes(), "UTF-8");
			assertEquals("social 4.9.5", release.split("\n")[0]);
		}
	}
}
