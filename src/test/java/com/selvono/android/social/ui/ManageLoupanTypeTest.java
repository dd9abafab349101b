package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job D18: in the louba editor the consultant adds a property type with the type picker and submits; the loupan keeps both types. */
@RunWith(RobolectricTestRunner.class)
public class ManageLoupanTypeTest {

	@Test
	public void aPickedTypeIsStored() throws Exception {
		AreaE.start("13800000002", "654321", "北京");
		Activity list = Robolectric.buildActivity(Activity.class).setup().get();
		ManageDetailActivity.launch(list, 11);
		Intent toDetail = shadowOf(list).getNextStartedActivity();
		ManageDetailActivity detail = open(toDetail);
		detail.findViewById(R.id.purpose_type_content).performClick();
		ShadowActivity.IntentForResult toPicker = shadowOf(detail).getNextStartedActivityForResult();

		HouseDetailInfoEditPropertyTypeActivity picker = Robolectric.buildActivity(HouseDetailInfoEditPropertyTypeActivity.class,
				toPicker.intent).setup().get();
		for (int i = 0; i < 100 && picker.choices == null; i++) {
			AreaE.idle(50);
		}
		ListView types = picker.findViewById(R.id.property_type_list);
		types.performItemClick(null, 1, 1);
		picker.findViewById(R.id.header_button).performClick();
		shadowOf(detail).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		detail.findViewById(R.id.btn_header_menu).performClick();
		AreaE.idle(1000);

		assertEquals("普通住宅,商住", open(toDetail).houseDetail.getPurpose());
	}

	private static ManageDetailActivity open(Intent intent) throws InterruptedException {
		ManageDetailActivity detail = Robolectric.buildActivity(ManageDetailActivity.class, intent).setup().get();
		for (int i = 0; i < 100 && detail.houseDetail == null; i++) {
			AreaE.idle(50);
		}
		AreaE.idle(200);
		return detail;
	}
}
