package com.selvono.android.social.ui.base;

import android.view.View;

import com.selvono.android.social.ui.utils.EventStatistics;

/**
 * Subclasses put their logic in handleClick(); onClick() reports the event first, so every click
 * is counted before it is handled.
 */
public abstract class StatisticsClickListener implements View.OnClickListener {

	/**
	 * Override this method to handle all click logic
	 */
	public abstract void handleClick(View view);
	
	@Override
	public void onClick(View view) {
		EventStatistics.umengStatistics(view); // report event
		handleClick(view);
	}

}
