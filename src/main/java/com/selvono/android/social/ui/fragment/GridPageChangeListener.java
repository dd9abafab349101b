/*
 * Highlights the dot for the selected page of the category grid pager and dims the others.
 */
package com.selvono.android.social.ui.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selvono.android.social.R;

final class GridPageChangeListener implements ViewPager.OnPageChangeListener {
	
	private final HomeInformationFragment fragment;
	
	GridPageChangeListener(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// This writes the ad index, not a grid index.
		fragment.adCurrentIndex = position;
		// gridPageDots is empty when the grid has only one page, so the loop then changes nothing.
		for (int i = 0; i < fragment.gridPageDots.size(); i++) {
			fragment.adCurrentIndex = position;
			if(position == i){
				((ImageView)fragment.gridPageDots.get(i)).setBackgroundResource(R.drawable.dotbright);
			}else{
				((ImageView)fragment.gridPageDots.get(i)).setBackgroundResource(R.drawable.dotdark);
			}
		}
	}
}
