/*
 * Holds two tests of the certification form opened for one loupan. The first taps the address
 * field, checks that the map picker is started for a result, plays back a map result with an
 * address, and checks that the field shows it. The second submits the form again and again with
 * one more required field filled each time. It records the name each toast asks for, so the order
 * and the wording of the checks are pinned by one final comparison.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A verified owner: the address picked on the map reaches the certification form. */
@RunWith(RobolectricTestRunner.class)
public class CertificationAddressTest {

	@Test
	public void theMapsAddressFillsTheForm() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterCertificationAccountActivity.class)
				.putExtra("loupanName", "望京花园").putExtra("loupanId", 11);
		RegisterCertificationAccountActivity form = Robolectric.buildActivity(RegisterCertificationAccountActivity.class, intent).setup().get();
		EditText address = (EditText) form.findViewById(R.id.account_certification_location);
		Taps.tap(address);
		// Tapping the address field starts the map picker for a result instead of opening a
		// keyboard, so the started intent is taken here.
		ShadowActivity.IntentForResult map = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(MapChoiceAddressActivity.class.getName(), map.intent.getComponent().getClassName());
		// The map's answer is played back by hand under the Constants.ADDRESS key, the key the
		// form reads the address from.
		shadowOf(form).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra(Constants.ADDRESS, "望京街道8号"));
		assertEquals("望京街道8号", address.getText().toString());
	}

	/** A required field left empty is asked for by the name its hint gives it (the name it is sent under). */
	@Test
	public void anEmptyFieldIsAskedForByItsHintsName() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterCertificationAccountActivity.class)
				.putExtra("loupanName", "望京花园").putExtra("loupanId", 11);
		RegisterCertificationAccountActivity form = Robolectric.buildActivity(RegisterCertificationAccountActivity.class, intent).setup().get();
		List<String> asked = new ArrayList<String>();
		// The ids are listed in the order the form checks them. Each pass submits with this field
		// still empty, waits for its toast, records the name, then fills the field so that the
		// next submit moves on to the next field.
		for (int id : new int[] { R.id.account_certification_name, R.id.account_certification_card,
				R.id.account_certification_issuer, R.id.account_certification_region }) {
			EditText field = (EditText) form.findViewById(id);
			// The name the toast uses is the hint with its "请输入" prefix removed, so the test
			// follows the hints and not the ids.
			String name = field.getHint().toString().replace("请输入", "");
			Taps.tap(form.findViewById(R.id.account_certification_submit));
			Taps.until(name + " asked for", () -> ("请填写" + name).equals(ShadowToast.getTextOfLatestToast()));
			asked.add(name);
			field.setText("100000");
		}
		// The expected names come from the hints. For example, the field with id
		// account_certification_card is asked for as 电子邮箱.
		assertEquals("[公司名称, 电子邮箱, 公司地址, 邮政编码]", asked.toString());
	}
}
