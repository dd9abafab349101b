package com.iflytek.playback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Stand-in for the speech SDK's LayoutLoader (the SDK and its packed layouts and images can't be
 * had). Builds the panels' layouts by name, with the tags the panels look their views up by;
 * reads a skin config file ("key=value" lines) and skin images from the app's assets; and, for
 * the SDK's own built-in images, which are not here, draws plain shapes named after them (dots as
 * circles, buttons and backgrounds as rounded boxes, shaded by state: _n normal, _p pressed, _f
 * focused, _d disabled).
 */
public final class LayoutLoader {
	private LayoutLoader() {
	}

	/**
	 * "synthesizer": a "container" column holding a "control" row (a "play" button and a
	 * "progressbar") over a row of "retry" and "cancel" buttons; "recognizer": a "container"
	 * column with a "cancel" button. The layout is added to root and returned.
	 */
	public static ViewGroup inflate(Context context, String name, ViewGroup root) {
		LinearLayout container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setTag("container");
		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		if ("synthesizer".equals(name)) {
			LinearLayout control = new LinearLayout(context);
			control.setOrientation(LinearLayout.HORIZONTAL);
			control.setTag("control");
			ImageButton play = new ImageButton(context);
			play.setTag("play");
			ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
			progress.setTag("progressbar");
			control.addView(play, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			control.addView(progress, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			container.addView(control);
			Button retry = new Button(context);
			retry.setTag("retry");
			buttons.addView(retry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		} else if (!"recognizer".equals(name)) {
			throw new IllegalArgumentException("no layout " + name);
		}
		Button cancel = new Button(context);
		cancel.setTag("cancel");
		buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		container.addView(buttons);
		if (root != null)
			root.addView(container);
		return container;
	}

	/** The "key=value" lines of a skin config file in the assets; empty when it can't be read. */
	public static HashMap<String, String> loadConfig(Context context, String path) {
		HashMap<String, String> map = new HashMap<String, String>();
		try {
			InputStream in = context.getAssets().open(path);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				int eq = line.indexOf('=');
				if (eq > 0 && !line.trim().startsWith("#"))
					map.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return map;
	}

	public static Drawable loadDrawable(Context context, String name, boolean builtIn) throws IOException {
		if (name == null)
			return null;
		if (builtIn)
			return builtInShape(context, name);
		String dir = com.iflytek.config.SkinSettings.skinPath == null ? "" : com.iflytek.config.SkinSettings.skinPath;
		InputStream in = context.getAssets().open(dir + name + ".png");
		try {
			Drawable d = Drawable.createFromStream(in, name);
			if (d == null)
				throw new IOException("not an image: " + name);
			return d;
		} finally {
			in.close();
		}
	}

	/** Names in the order normal, pressed, focused, disabled; a null name leaves that state out. */
	public static Drawable loadStateListDrawable(Context context, String key, String[] names, boolean builtIn)
			throws IOException {
		StateListDrawable list = new StateListDrawable();
		int[][] states = { { android.R.attr.state_pressed }, { android.R.attr.state_focused },
				{ -android.R.attr.state_enabled } };
		for (int i = 1; i < names.length && i <= states.length; i++) {
			if (names[i] != null)
				list.addState(states[i - 1], loadDrawable(context, names[i], builtIn));
		}
		list.addState(new int[] {}, loadDrawable(context, names[0], builtIn));
		return list;
	}

	public static Drawable[] loadDrawables(Context context, String[] names, boolean builtIn) throws IOException {
		Drawable[] drawables = new Drawable[names.length];
		for (int i = 0; i < names.length; i++)
			drawables[i] = loadDrawable(context, names[i], builtIn);
		return drawables;
	}

	private static Drawable builtInShape(Context context, String name) {
		float density = context.getResources().getDisplayMetrics().density;
		GradientDrawable shape = new GradientDrawable();
		int color = Color.rgb(0x4a, 0x90, 0xd9);
		if (name.startsWith("dot")) {
			shape.setShape(GradientDrawable.OVAL);
			color = name.contains("highlight") ? Color.rgb(0x81, 0xbf, 0x00) : Color.LTGRAY;
			shape.setSize(Math.round(10 * density), Math.round(10 * density));
		} else if (name.equals("play") || name.equals("stop") || name.equals("warning") || name.equals("pen")
				|| name.equals("loading")) {
			shape.setShape(name.equals("stop") ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
			color = name.equals("warning") ? Color.rgb(0xe0, 0x60, 0x20) : Color.WHITE;
			shape.setSize(Math.round(24 * density), Math.round(24 * density));
		} else {
			shape.setCornerRadius(6 * density);
			if (name.startsWith("panel_bg") || name.startsWith("editbox"))
				color = Color.rgb(0x30, 0x30, 0x30);
		}
		if (name.endsWith("_p"))
			color = darker(color, 0.7f);
		else if (name.endsWith("_f"))
			color = darker(color, 0.85f);
		else if (name.endsWith("_d"))
			color = Color.GRAY;
		shape.setColor(color);
		return shape;
	}

	private static int darker(int color, float f) {
		return Color.rgb(Math.round(Color.red(color) * f), Math.round(Color.green(color) * f),
				Math.round(Color.blue(color) * f));
	}
}
