package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A post on an estate keeps one line break where blank lines were typed between its lines. */
@RunWith(RobolectricTestRunner.class)
public class PostBlankLinesTest {

	@Test
	public void blankLinesBetweenLinesAreDropped() throws Exception {
		SignedInStart.start("13800000002", "654321", "北京");
		Activity estate = Robolectric.buildActivity(Activity.class).setup().get();
		// the estate page's long press on its publish button: a text post
		DynamicNewestPublishActivity.launch(estate, -1, false, 11, "望京花园", 1);
		DynamicNewestPublishActivity publish = Robolectric.buildActivity(DynamicNewestPublishActivity.class,
				shadowOf(estate).getNextStartedActivity()).setup().get();
		((EditText) publish.findViewById(R.id.keyboardInputEdit)).setText("样板间今天开放\n\n  \n欢迎参观");
		Taps.tap(publish.findViewById(R.id.header_btn_edit));

		Taps.until("the post listed", () -> estateList().contains("样板间今天开放"));
		String list = estateList();
		assertTrue(list, list.contains("样板间今天开放\\n欢迎参观"));
	}

	/** Loupan 11's dynamics as the servers list them. */
	static String estateList() {
		try {
			return Phones.call(null, "http://lbtest.example/API/V2/Dynamic/LoupanDynamicListByLoupanId?loupanId=11&cityId=1");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
