package com.selvono.android.social.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selvono.android.social.model.provider.upyun.UpyunUrlBuilder;
import com.selvono.android.social.ui.Taps;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/** A mandatory update: the service downloads the package from the URL it is given and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadInstallServiceTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Test
	public void theUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		byte[] apk = "package bytes".getBytes(StandardCharsets.UTF_8);
		File staged = new File(app.getCacheDir(), "social-5.0.0.apk");
		FileOutputStream out = new FileOutputStream(staged);
		out.write(apk);
		out.close();
		String url = UpyunUrlBuilder.upload(app, staged.getAbsolutePath());

		Robolectric.buildService(DownloadInstallService.class, new Intent(app, DownloadInstallService.class).putExtra("url", url))
				.create().startCommand(0, 1);
		Taps.until("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();

		assertNotNull(install);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}
}
