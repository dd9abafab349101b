package com.selvono.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvono.android.social.ui.Taps;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: boots the app as Android would (the stand-in servers, the manifest's
 * application and launcher), then follows each activity the app itself starts until MainActivity,
 * tapping what a new user taps where a screen waits. Each screen's class and texts are printed and
 * its picture saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTour {
	static final String MAIN = "com.selvono.android.social.ui.MainActivity";
	static final String[] TABS = { "btn_main_message_tab", "btn_main_circle_tab", "btn_main_discover_tab",
			"btn_main_setting_tab" };

	final Map<String, ActivityController<? extends Activity>> alive = new LinkedHashMap<>();
	final List<String> visited = new ArrayList<>();
	int shot;

	@Test
	public void startsFromTheLauncherThroughTheCityListToMainAndItsTabs() throws Exception {
		Backend.start();
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		assertEquals("com.selvono.android.social.MyApplication", app.getClass().getName());

		Activity main = tour(app, "first start");
		assertTrue(visited.toString(), visited.contains("com.selvono.android.social.ui.SwitchCityActivity"));
		List<Set<String>> pages = tabs(main);
		// The news and dynamics pages show the stand-in's records; a new user tapping the message
		// tab is sent to log in; the last page is Mine.
		assertTrue(pages.get(0).toString(), shows(pages.get(0), "news", "Title"));
		assertTrue(pages.get(1).toString(), shows(pages.get(1), "dynamics", "LoupanName"));
		assertTrue(pages.get(2).toString(), pages.get(2).contains("login"));
		assertFalse(pages.get(3).isEmpty());

		visited.clear();
		alive.clear();
		tour(app, "second start");
		assertFalse(visited.toString(), visited.contains("com.selvono.android.social.ui.IntroduceActivity"));
		assertFalse(visited.toString(), visited.contains("com.selvono.android.social.ui.SwitchCityActivity"));
	}

	/** From the launcher's MAIN intent to MainActivity, one started activity at a time. */
	Activity tour(Application app, String title) throws Exception {
		System.out.println("== " + title);
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity current = null;
		for (int step = 0; step < 40; step++) {
			if (next != null) {
				current = open(next);
				if (current.getClass().getName().equals(MAIN)) {
					return current;
				}
			}
			next = waitForNext(current, 30);
			if (next == null) {
				next = tapWhatANewUserTaps(current);
			}
		}
		throw new AssertionError("MainActivity not reached; screens: " + visited);
	}

	Activity open(Intent intent) throws Exception {
		String name = intent.getComponent().getClassName();
		ActivityController<? extends Activity> controller = alive.get(name);
		if (controller != null && !controller.get().isFinishing()
				&& (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			controller.newIntent(intent);
		} else {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
			controller = Robolectric.buildActivity(type, intent).setup();
			alive.put(name, controller);
		}
		idle(300);
		visited.add(name);
		show(controller.get(), name.substring(name.lastIndexOf('.') + 1));
		return controller.get();
	}

	/** Runs the main looper and the app's own threads until some activity starts another. */
	Intent waitForNext(Activity current, int rounds) throws Exception {
		for (int i = 0; i < rounds; i++) {
			for (ActivityController<? extends Activity> c : alive.values()) {
				Intent next = shadowOf(c.get()).getNextStartedActivity();
				if (next != null) {
					return next;
				}
			}
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			idle(100);
		}
		return null;
	}

	/**
	 * The intro: page to the last page and tap its button. The city list: once it is filled, tap
	 * the first city, then the next while the tapped city is not open. Returns what was started.
	 */
	Intent tapWhatANewUserTaps(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		ViewPager pager = find(root, ViewPager.class);
		View enter = root.findViewById(id(activity, "enter_btn"));
		if (pager != null && enter != null) {
			for (int page = 1; page < pager.getAdapter().getCount(); page++) {
				pager.setCurrentItem(page);
				idle(200);
			}
			show(activity, activity.getClass().getSimpleName() + "-last-page");
			Taps.tap(enter);
			return waitForNext(activity, 50);
		}
		ListView list = find(root, ListView.class);
		if (list == null) {
			return null;
		}
		Taps.until("the city list", () -> list.getAdapter() != null
				&& list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
		show(activity, activity.getClass().getSimpleName() + "-list");
		// Row 0 is the header, row 1 the located city; the cities follow.
		for (int row = list.getHeaderViewsCount() + 1; row < list.getAdapter().getCount(); row++) {
			System.out.println("-- taps row " + row + ": " + list.getAdapter().getItem(row));
			Taps.tapRow(list, row);
			Intent next = waitForNext(activity, 20);
			if (next != null || activity.isFinishing()) {
				return next;
			}
		}
		return null;
	}

	/**
	 * Taps each tab button in page order; returns the texts of the page it shows (or "login" when
	 * the app sends the user to log in instead).
	 */
	List<Set<String>> tabs(Activity main) throws Exception {
		List<Set<String>> pages = new ArrayList<>();
		ViewPager pager = find(main.getWindow().getDecorView(), ViewPager.class);
		for (int i = 0; i < TABS.length; i++) {
			CompoundButton tab = main.findViewById(id(main, TABS[i]));
			Taps.tap(tab);
			idle(1500);
			System.out.println("-- tab " + TABS[i] + " -> page " + pager.getCurrentItem());
			show(main, "MainActivity-tab" + i);
			Intent started = shadowOf(main).getNextStartedActivity();
			Set<String> texts = new LinkedHashSet<>();
			if (started != null && started.getComponent().getClassName().contains("Login")) {
				System.out.println("-- tab " + TABS[i] + " starts " + started.getComponent().getClassName());
				texts.add("login");
			} else if (pager.getCurrentItem() == i) {
				for (int c = 0; c < pager.getChildCount(); c++) {
					if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
						collect(pager.getChildAt(c), texts);
					}
				}
			}
			pages.add(texts);
		}
		return pages;
	}

	/** Whether the texts hold the given field of some record the stand-in was seeded with. */
	static boolean shows(Set<String> texts, String table, String field) throws Exception {
		JsonObject seed = JsonParser.parseString(
				new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8))
				.getAsJsonObject();
		for (JsonElement record : seed.getAsJsonArray(table)) {
			for (String text : texts) {
				if (text.contains(record.getAsJsonObject().get(field).getAsString())) {
					return true;
				}
			}
		}
		return false;
	}

	/** Prints the class and the texts shown, saves the picture; returns the texts. */
	Set<String> show(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		Set<String> texts = new LinkedHashSet<>();
		collect(decor, texts);
		System.out.println("[" + activity.getClass().getName() + "] " + texts);
		int w = decor.getWidth() > 0 ? decor.getWidth() : 480;
		int h = decor.getHeight() > 0 ? decor.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, name)))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return texts;
	}

	static void collect(View view, Set<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view) && view.isShown()) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static int id(Activity activity, String name) {
		return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
	}

	/** Lets the main looper's clock move on and the app's background threads post back. */
	static void idle(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 50) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
