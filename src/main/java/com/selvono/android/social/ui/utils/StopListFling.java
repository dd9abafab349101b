package com.selvono.android.social.ui.utils;

import android.widget.AbsListView;

/**
 * Stops a list's fling where it is, before a sheet or dialog opens over it.
 */
public class StopListFling {

	public static void stop(AbsListView list) {
		if (list != null) {
			list.smoothScrollBy(0, 0);
		}
	}
}
