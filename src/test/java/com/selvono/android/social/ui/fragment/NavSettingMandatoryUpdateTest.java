package com.selvono.android.social.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.service.DownloadInstallService;
import com.selvono.android.social.ui.SignedInStart;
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

/** The mandatory branch: below the release's minimum version only "upgrade now" is offered; the download service fetches the release's package and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class NavSettingMandatoryUpdateTest {

	@Test
	public void aTooOldInstallMustUpdate() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.0";
		ShadowChoreographer.setPaused(true); // frames come with the clock: the rows' pre-draw listener relays them out every frame
		NavSettingActivity settings = Robolectric.buildActivity(NavSettingActivity.class).setup().get();

		Taps.tap(settings.findViewById(R.id.tv_version)); // the check finds the release
		Taps.until("the release", () -> "4.9.5".equals(settings.updateTipView.getText().toString()));
		Taps.tap(settings.findViewById(R.id.tv_version));
		Taps.until("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
		MessageDialog prompt = (MessageDialog) ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, prompt.findViewById(R.id.messagePositiveButton).getVisibility());
		Taps.tap(prompt.findViewById(R.id.messageNegetiveButton));
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(DownloadInstallService.class.getName(), download.getComponent().getClassName());
		assertEquals("http://update.example/files/social-4.9.5.apk", download.getStringExtra("url"));
		assertTrue(settings.isFinishing());

		// the service downloads the release's package and hands it to the installer
		Robolectric.buildService(DownloadInstallService.class, download).create().startCommand(0, 1);
		Intent[] install = new Intent[1];
		Taps.until("the installer opened", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
				&& "application/vnd.android.package-archive".equals(install[0].getType()));
		try (ZipFile apk = new ZipFile(new File(install[0].getData().getPath()))) {
			String about = new String(apk.getInputStream(apk.getEntry("assets/release.txt")).readAllBytes(), "UTF-8");
			assertEquals("social 4.9.5", about.split("\n")[0]);
		}
	}
}
