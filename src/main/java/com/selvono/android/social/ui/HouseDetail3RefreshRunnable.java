package com.selvono.android.social.ui;

/**
 * Wraps activity.loadDetail() so it can be posted or scheduled as a Runnable.
 */
final class HouseDetail3RefreshRunnable implements Runnable {
  final HouseDetail3Activity activity;

HouseDetail3RefreshRunnable(HouseDetail3Activity activity) {  
  this.activity = activity;
}

@Override
public final void run() {
	activity.loadDetail();
}
}
