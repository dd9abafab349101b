/*
 * Runnable that calls the activity's showListPanel when it runs.
 */
package com.selvono.android.social.ui;

final class HouseDetail3ShowRunnable implements Runnable {
  final HouseDetail3Activity activity;

HouseDetail3ShowRunnable(HouseDetail3Activity activity) {  
  this.activity = activity;
}

@Override
public final void run() {
	activity.showListPanel();
}
}
