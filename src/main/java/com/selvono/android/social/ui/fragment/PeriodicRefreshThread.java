package com.selvono.android.social.ui.fragment;

/**
 * While logged in: ticks once a second and posts message 0 to the fragment's handler every 30th
 * tick, which hands the collected message ids on to the cache store.
 */
final class PeriodicRefreshThread extends Thread {
	final FragmentNavMessage fragment;

	PeriodicRefreshThread(FragmentNavMessage fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		int time = 0;
		while (true) {
			try {
				Thread.sleep(1000);
				time++;
				if (time % 30 == 0 && fragment.handler != null) {
					fragment.handler.sendEmptyMessage(0);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
		}
	}
}
