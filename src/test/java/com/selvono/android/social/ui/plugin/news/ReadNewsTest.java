package com.selvono.android.social.ui.plugin.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.Backend;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.provider.ObjectFileStore;


import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job C16: an article opened by its id shows the title News/Detail gives for it. */
@RunWith(RobolectricTestRunner.class)
public class ReadNewsTest {

	@Test
	public void theArticleOpenedByIdShowsItsTitle() throws Exception {
		Backend.start();
		inBeijing();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Information2Activity.class)
				.putExtra("InformationId", 2);
		Information2Activity screen = Robolectric.buildActivity(Information2Activity.class, intent).setup().get();
		assertEquals("二手房成交量回升", poll(() -> screen.newsTitleTextView.getText().toString(), "二手房成交量回升"));
	}

	/**
	 * The city the user picked at the start (the key DataProvider.setCurrentCity writes), in the
	 * context the stores were built with (ModelManager builds them once per process).
	 */
	public static void inBeijing() throws Exception {
		City city = new City();
		city.setId(1);
		city.setName("北京");
		new ObjectFileStore(ModelManager.getInstance().getAppContext()).writeObject("city", city);
	}

	/** Idles the main looper until {@code value} gives {@code expected} (tasks run on real threads), or 5 s pass. */
	public static <T> T poll(Supplier<T> value, T expected) throws InterruptedException {
		for (int i = 0; i < 200 && !expected.equals(value.get()); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return value.get();
	}
}
