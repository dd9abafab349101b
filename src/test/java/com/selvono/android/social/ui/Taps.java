package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The tests' taps and waits, as a user makes them: a view is tapped only when it is shown on the
 * screen with a size (scrolled into view first, as a user scrolls), and a wait polls its condition
 * under a generous bound, so that a busy machine only makes it slower.
 */
public final class Taps {
	/** How long a wait may take before the test fails: generous, for a loaded machine. */
	private static final long BOUND_MILLIS = 120_000;

	private Taps() {
	}

	/** Taps the view, failing when a user could not: it is hidden, under 8 dp wide or high, or off the screen. */
	public static void tap(View view) {
		assertTrue("nothing to tap: the view is missing", view != null);
		reach(view);
		view.performClick();
		idle();
	}

	/** Taps the list's row at the position (counting header rows), failing when that row is not on the screen. */
	public static void tapRow(AdapterView<?> list, int position) {
		idle();
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			list.setSelection(position);
			idle();
		}
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		assertTrue("row " + position + " is not on the screen", row != null);
		reach(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		idle();
	}

	/** Waits until the condition holds, running the main thread meanwhile; fails after the bound. */
	public static void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + BOUND_MILLIS;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("waited " + BOUND_MILLIS / 1000 + " s for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
		}
	}

	/** Runs what the main thread has due, with the clock moved on a little (frames, short delays). */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	private static void reach(View view) {
		idle();
		assertTrue(name(view) + " is not shown", view.isShown());
		// a finger covers some 8 dp: a view narrower or lower than that is no control a user can hit
		float density = view.getResources().getDisplayMetrics().density;
		assertTrue(name(view) + " is " + view.getWidth() + "x" + view.getHeight() + " px, under 8 dp: no finger hits it",
				view.getWidth() >= 8 * density && view.getHeight() >= 8 * density);
		// scrolled again while the screen still moves (an image that arrives late makes its row taller)
		Rect shown = new Rect();
		until(name(view) + " on the screen", () -> {
			if (view.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0) {
				return true;
			}
			view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
			return false;
		});
	}

	private static String name(View view) {
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return view.getClass().getSimpleName();
		}
	}
}
