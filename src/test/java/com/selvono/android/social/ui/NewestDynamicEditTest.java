package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job C7: an estate's newest dynamics are listed, and their author's edit is stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class NewestDynamicEditTest {

	private static DynamicNewestActivity open() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicNewestActivity.class)
				.putExtra("LoupanId", 11).putExtra("LoupanName", "望京花园");
		DynamicNewestActivity list = Robolectric.buildActivity(DynamicNewestActivity.class, intent).setup().get();
		ReadNewsTest.poll(() -> list.dynamicList != null && !list.dynamicList.isEmpty(), true);
		return list;
	}

	@Test
	public void theAuthorsEditIsStoredAndListed() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000002", "654321");
		DynamicNewestActivity list = open();
		assertEquals("望京花园3号楼今日加推。", list.dynamicList.get(0).getComment());

		// The operate sheet's "modify" item (id 3) on the first row.
		list.dynamic = list.dynamicList.get(0);
		View modify = new View(list);
		modify.setId(3);
		list.onClick(modify);
		DynamicNewestEditActivity edit = Robolectric.buildActivity(DynamicNewestEditActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		((EditText) edit.findViewById(R.id.dynamic_enter_content_text)).setText("望京花园3号楼今日加推，另有特价房。");
		edit.findViewById(R.id.send_message_action).performClick();
		assertTrue(ReadNewsTest.poll(edit::isFinishing, true));

		assertEquals("望京花园3号楼今日加推，另有特价房。", open().dynamicList.get(0).getComment());
	}
}
