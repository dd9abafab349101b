/*
 * Asks two questions about one loupan from its question list, then checks the rows and the answer
 * flow. Each question goes through the publish screen, whose OK result is handed back to the list
 * by hand. The test then waits until the list's dynamics hold that question. Next it taps rows to
 * check that each opens its own question. Finally it answers the first question from the detail
 * screen and waits for the answer to show in the detail's comments.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Questions asked about a loupan are listed there, each row opens its own, and an answer shows under it. */
@RunWith(RobolectricTestRunner.class)
public class AskHouseTest {

	@Test
	public void aQuestionIsListedAndItsAnswerShown() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), AskHouseListActivity.class)
				.putExtra("LoupanId", 12).putExtra("loupanName", "海淀书香苑");
		AskHouseListActivity list = Robolectric.buildActivity(AskHouseListActivity.class, open).setup().get();
		// Each pass runs the full path once: the bottom bar starts the publish screen, the
		// question is typed and sent, RESULT_OK is fed back to the list, and the test waits for
		// the list to show the new text.
		for (String question : new String[] { "有地下车位吗？", "离地铁站多远？" }) {
			Taps.tap(list.findViewById(R.id.group_bottom_bar));
			PublishByTypeActivity ask = Robolectric.buildActivity(PublishByTypeActivity.class,
					shadowOf(list).getNextStartedActivity()).setup().get();
			((EditText) ask.findViewById(R.id.input_text)).setText(question);
			Taps.tap(ask.findViewById(R.id.header_button));
			// The publish screen sets RESULT_OK only after its send completes, so this wait also
			// waits for the server.
			Taps.until("the screen", () -> shadowOf(ask).getResultCode() == Activity.RESULT_OK);
			// Activities built separately by Robolectric are not linked, so the list's result
			// callback is fired by hand; this is what makes the list reload.
			shadowOf(list).receiveResult(new Intent(list, PublishByTypeActivity.class), Activity.RESULT_OK, null);
			Taps.until("the question listed", () -> list.dynamics != null
					&& list.dynamics.stream().anyMatch(d -> question.equals(d.getComment())));
		}
		// Exactly two rows after two questions shows that the reloads did not list a question
		// twice.
		assertEquals(2, list.dynamics.size());

		// the last row opens its question, the first row its own
		ListView rows = (ListView) list.listView.getRefreshableView();
		Taps.tapRow(rows, rows.getHeaderViewsCount() + 1);
		// The second row must carry dynamics.get(1)'s text. A list that always opened the first
		// question would fail here.
		assertEquals(list.dynamics.get(1).getComment(), shadowOf(list).getNextStartedActivity().getStringExtra("question"));
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		AskHouseDetailActivity detail = Robolectric.buildActivity(AskHouseDetailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		// The detail screen is built from the intent the first row started, so its "question"
		// extra must be the first question's text.
		assertEquals(list.dynamics.get(0).getComment(), detail.getIntent().getStringExtra("question"));
		Taps.tap(detail.findViewById(R.id.publish_button));
		PublishTextActivity answer = Robolectric.buildActivity(PublishTextActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		((EditText) answer.findViewById(R.id.input_text)).setText("步行五分钟");
		Taps.tap(answer.findViewById(R.id.textview_forward));
		Taps.until("the screen", () -> answer.isFinishing());
		// As with the list, the answer screen's result is handed to the detail by hand, which
		// makes the detail load its comments again.
		shadowOf(detail).receiveResult(new Intent(detail, PublishTextActivity.class), Activity.RESULT_OK, null);
		Taps.until("the screen", () -> detail.comments != null && !detail.comments.isEmpty());
		assertEquals("步行五分钟", detail.comments.get(0).getComment());
	}
}
