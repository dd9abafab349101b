package com.selvono.android.social.model.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.selvono.android.social.ui.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screens start their paged tasks with execute(): the page is fetched in the background and reaches the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagedApiTaskTest {

	@Test
	public void executeOnTheMainThreadStartsTheTaskAndTheCallbackHearsPageOne() throws Exception {
		AlbumTasksTest.Outcome<String> outcome = new AlbumTasksTest.Outcome<String>();
		PagedApiTask<String> task = new PagedApiTask<String>(null, outcome) {
			@Override
			public String fetchPage(int pageIndex, int pageSize) {
				return "page " + pageIndex;
			}
		};

		task.execute();
		Taps.until("the task's answer", () -> outcome.done);

		assertEquals("page 1", outcome.value);
	}
}
