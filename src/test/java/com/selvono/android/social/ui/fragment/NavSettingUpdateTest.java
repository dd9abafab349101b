package com.selvono.android.social.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.AreaE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job F1: on an older install the settings' version row finds the release and offers it; the download is refused unsigned. */
@RunWith(RobolectricTestRunner.class)
public class NavSettingUpdateTest {

	@Test
	public void anOlderInstallIsOfferedTheRelease() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "4.1";
		ShadowChoreographer.setPaused(true); // frames come with the clock: the rows' pre-draw listener relays them out every frame
		NavSettingActivity settings = Robolectric.buildActivity(NavSettingActivity.class).setup().get();

		settings.findViewById(R.id.tv_version).performClick();
		for (int i = 0; i < 100 && !"4.9.5".equals(settings.updateTipView.getText().toString()); i++) {
			AreaE.idle(100);
		}
		assertEquals(View.VISIBLE, settings.updateTipView.getVisibility());
		assertEquals("4.9.5", settings.updateTipView.getText().toString());

		settings.findViewById(R.id.tv_version).performClick();
		for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof MessageDialog); i++) {
			AreaE.idle(100);
		}
		MessageDialog prompt = (MessageDialog) ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, prompt.findViewById(R.id.messagePositiveButton).getVisibility());
		prompt.findViewById(R.id.messageNegetiveButton).performClick();
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			AreaE.idle(100);
		}
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}
}
