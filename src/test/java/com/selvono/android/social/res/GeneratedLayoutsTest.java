package com.selvono.android.social.res;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Layouts written by build/gen_layouts.py inflate, with the views the code looks up in them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeneratedLayoutsTest {

	@Test
	public void screenAndRowLayoutsHoldTheViewsTheCodeLooksUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// FriendsMessageActivity's screen: ids by name, with the cast types of its lookups
		activity.setContentView(R.layout.chat_fragment);
		assertTrue(activity.findViewById(R.id.chat_listview) instanceof ListView);
		assertTrue(activity.findViewById(R.id.search_txt) instanceof EditText);

		// HouseListAdapter5's row (2130903671), looked up by the numbers in its getViewIds
		View row = LayoutInflater.from(activity).inflate(2130903671, null);
		assertTrue(row.findViewById(2131230999) instanceof TextView);
		assertTrue(row.findViewById(2131231001) instanceof ImageView);
		assertTrue(row.findViewById(2131233735) != null);
	}
}
