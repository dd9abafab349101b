package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job A18: an application as a loupan's property consultant waits among the unchecked consultants. */
@RunWith(RobolectricTestRunner.class)
public class PropertyConsultantApplyTest {

	@Test
	public void anApplicationWaitsForReview() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterPropertyActivity.class)
				.putExtra("loupanName", "望京花园").putExtra("loupanId", 11).putExtra("status", "N");
		RegisterPropertyActivity apply = Robolectric.buildActivity(RegisterPropertyActivity.class, intent).setup().get();
		((EditText) apply.findViewById(R.id.nameInputText)).setText("王小明");
		((EditText) apply.findViewById(R.id.addressInputText)).setText("望京售楼处");
		((EditText) apply.findViewById(R.id.detailInputText)).setText("3");
		apply.findViewById(R.id.submitBtn).performClick();
		NewHouseListTest.await(apply::isFinishing);
		assertEquals("提交成功请等待审核通过", ShadowToast.getTextOfLatestToast());

		String other = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		String seen = Phones.call(other, "http://api.example/API/V2/PropertyConsultant/AllUnCheckedPropertyConsultant?cityId=1");
		assertTrue(seen, seen.contains("\"Name\":\"王小明\"") && seen.contains("\"LoupanName\":\"望京花园\""));
	}
}
