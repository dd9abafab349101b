/*
 * Checks that a property type picked in loupan 11's editor is stored alongside the existing one.
 * The test taps the type field, builds the picker from the captured for-result intent and taps its
 * second row. It confirms with the header button and hands the picker's result intent to the
 * editor. After submitting, it reopens the editor until the purpose reads both types comma-joined.
 */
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

/** In the louba editor the consultant adds a property type with the type picker and submits; the loupan keeps both types. */
@RunWith(RobolectricTestRunner.class)
public class ManageLoupanTypeTest {

	@Test
	public void aPickedTypeIsStored() throws Exception {
		SignedInStart.start("13800000002", "654321", "北京");
		Activity list = Robolectric.buildActivity(Activity.class).setup().get();
		ManageDetailActivity.launch(list, 11);
		Intent toDetail = shadowOf(list).getNextStartedActivity();
		ManageDetailActivity detail = open(toDetail);
		Taps.tap(detail.findViewById(R.id.purpose_type_content));
		// The picker is started for a result, so its intent comes from the for-result queue, not
		// the plain started-activity queue.
		ShadowActivity.IntentForResult toPicker = shadowOf(detail).getNextStartedActivityForResult();

		HouseDetailInfoEditPropertyTypeActivity picker = Robolectric.buildActivity(HouseDetailInfoEditPropertyTypeActivity.class,
				toPicker.intent).setup().get();
		// The type list is tapped only after choices is set.
		Taps.until("the screen", () -> picker.choices != null);
		ListView types = picker.findViewById(R.id.property_type_list);
		// Index 1 picks the second type row.
		Taps.tapRow(types, 1);
		Taps.tap(picker.findViewById(R.id.header_button));
		// Robolectric does not pass a result between separately built activities, so the picker's
		// result is handed to the editor with the original request intent.
		shadowOf(detail).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		Taps.tap(detail.findViewById(R.id.btn_header_menu));
		// The expected value joins the existing 普通住宅 and the picked 商住 with a comma, in that
		// order.
		Taps.until("the types stored", () -> "普通住宅,商住".equals(open(toDetail).houseDetail.getPurpose()));
	}

	private static ManageDetailActivity open(Intent intent) {
		ManageDetailActivity detail = Robolectric.buildActivity(ManageDetailActivity.class, intent).setup().get();
		Taps.until("the loupan loaded", () -> detail.houseDetail != null);
		return detail;
	}
}
