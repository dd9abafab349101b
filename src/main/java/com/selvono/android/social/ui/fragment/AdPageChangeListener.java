/*
 * Keeps the advertisement caption, the page dots and the auto-rotation timer in step with the ad
 * pager of HomeInformationFragment. It writes straight into the fragment's package-visible ad
 * fields each time a page is selected, whether by a swipe or by the rotation handler.
 */
package com.selvono.android.social.ui.fragment;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selvono.android.social.R;

final class AdPageChangeListener implements ViewPager.OnPageChangeListener {
	
	private final HomeInformationFragment fragment;
	
	AdPageChangeListener(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	/**
	 * Records the selected index so the rotation handler continues from this page instead of from
	 * its own count.
	 */
	@Override
	public void onPageSelected(int position) {
		fragment.adCurrentIndex = position;
		// An empty or null comment clears the caption, so the previous ad's text never stays under
		// a new ad.
		if (!TextUtils.isEmpty(fragment.advertisements.get(position).getComment())) {
			fragment.adCommentText.setText(fragment.advertisements.get(position).getComment());
		} else {
			fragment.adCommentText.setText("");
		}
		
		for (int i = 0; i < fragment.adDots.size(); i++) {
			fragment.adCurrentIndex = position;
			if(position == i){
				((ImageView)fragment.adDots.get(i)).setBackgroundResource(R.drawable.dotbright);
			}else{
				((ImageView)fragment.adDots.get(i)).setBackgroundResource(R.drawable.dotdark);
			}
			// Restarts the timer with the selected ad's duration in seconds, e.g. 4 becomes 4000
			// ms. removeMessages keeps only one switch pending, and with no dots (a single ad)
			// nothing is scheduled.
			fragment.adHandler.removeMessages(0);
			fragment.adHandler.sendEmptyMessageDelayed(0, fragment.advertisements.get(position).getDurationTime() * 1000);
		}
	}
}
