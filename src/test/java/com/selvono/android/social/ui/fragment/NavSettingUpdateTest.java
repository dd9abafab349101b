/*
 * Fakes an installed version of 4.1 through the package manager shadow. The settings' version row
 * must then find the 4.9.5 release and show it in the update tip. A second tap opens a
 * MessageDialog whose positive button stays visible, and starting the download ends in a failure
 * toast.
 */
package com.selvono.android.social.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.SignedInStart;
import com.selvono.android.social.ui.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** On an older install the settings' version row finds the release and offers it; the download is refused unsigned. */
@RunWith(RobolectricTestRunner.class)
public class NavSettingUpdateTest {

	@Test
	public void anOlderInstallIsOfferedTheRelease() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Application app = RuntimeEnvironment.getApplication();
		// Set before the activity is built, so the screen sees 4.1 rather than the build's own
		// version name.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "4.1";
		ShadowChoreographer.setPaused(true); // frames come with the clock: the rows' pre-draw listener relays them out every frame
		NavSettingActivity settings = Robolectric.buildActivity(NavSettingActivity.class).setup().get();

		// The first tap only runs the check; its answer arrives later, so the tip text is polled.
		Taps.tap(settings.findViewById(R.id.tv_version));
		Taps.until("the release", () -> "4.9.5".equals(settings.updateTipView.getText().toString()));
		assertEquals(View.VISIBLE, settings.updateTipView.getVisibility());
		assertEquals("4.9.5", settings.updateTipView.getText().toString());

		// Now that the release is known, the same row opens the prompt instead of checking again.
		Taps.tap(settings.findViewById(R.id.tv_version));
		Taps.until("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
		MessageDialog prompt = (MessageDialog) ShadowDialog.getLatestDialog();
		// Visible here, unlike the too-old install in the mandatory test, where this button is
		// GONE.
		assertEquals(View.VISIBLE, prompt.findViewById(R.id.messagePositiveButton).getVisibility());
		// This is the button that starts the download, as in the mandatory test, where it launches
		// DownloadInstallService.
		Taps.tap(prompt.findViewById(R.id.messageNegetiveButton));
		// Any toast marks the download's end; the next line requires that toast to be the failure
		// text.
		Taps.until("the download's end", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}
}
