package com.selvono.android.social.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewBindingArrayAdapterTest {

	/** Binds as the app's adapters do: overriding bindItem and naming children by index. */
	static class NameAdapter extends ViewBindingArrayAdapter<Object> {
		NameAdapter(Activity activity) {
			super(activity, android.R.layout.simple_list_item_1);
		}

		@Override
		protected int[] getViewIds() {
			return new int[] { android.R.id.text1 };
		}

		@Override
		protected void bindItem(int position, Object item) {
			bindView(0, (String) item);
			bindView(0, ((String) item).isEmpty());
		}
	}

	@Test
	public void rowsAreBoundThroughTheSubclassHookAndEmptyTextIsHidden() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		NameAdapter adapter = new NameAdapter(activity);
		adapter.setItems(Arrays.asList("Beijing", ""));
		LinearLayout parent = new LinearLayout(activity);

		TextView first = (TextView) adapter.getView(0, null, parent);
		assertEquals("Beijing", first.getText().toString());
		assertEquals(View.VISIBLE, first.getVisibility());

		TextView reused = (TextView) adapter.getView(1, first, parent);
		assertEquals(View.GONE, reused.getVisibility());
	}
}
