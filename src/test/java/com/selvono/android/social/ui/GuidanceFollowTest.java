package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job A7 (issue 7): after sign-up the guide suggests the city's houses; the user follows one and goes on. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceFollowTest {

	@Test
	public void aSuggestedHouseIsFollowed() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class).setup().get();
		for (int i = 0; i < 100 && guide.listLayout.getChildCount() == 0; i++) {
			AreaE.idle(50);
		}
		View group = guide.listLayout.getChildAt(0);
		assertEquals("朝阳区", ((TextView) group.findViewById(R.id.activity_guidance_hlist_item_text)).getText().toString());
		ListView houses = (ListView) group.findViewById(R.id.activity_guidance_hlist_listview);
		View row = houses.getAdapter().getView(0, null, houses);
		assertEquals("望京花园", ((TextView) row.findViewById(R.id.title)).getText().toString());
		row.findViewById(R.id.house_attention_button).performClick();
		guide.findViewById(R.id.guide_next).performClick();
		Intent next = RegisterPhoneTest.next(guide);
		assertEquals(Trends2Activity.class.getName(), next.getComponent().getClassName());

		String token = Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456");
		String followed = Phones.call(token, "http://lbtest.example/API/V2/Loupan/MyAttentionLoupanList?pageIndex=1&pageSize=10");
		assertTrue(followed, followed.contains("望京花园"));
	}
}
