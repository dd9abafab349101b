/*
 * On the description view's complete event, records the same statistics event as
 * ProjectDetailListener and sets the footer's bottom arrow to pull-up, so the two listeners swap
 * the arrow.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.widget.OnCompleteListener;

final class ProjectIntroListener implements OnCompleteListener {
	final HouseDetailFillCallback outer;

	ProjectIntroListener(HouseDetailFillCallback outer) {
		this.outer = outer;
	}
	
	@Override
	public final void onComplete() {
		// report
		EventStatistics.umengStatistics(EventEnum.ProjectJieShao);
		// Passing 0 for the other three sides leaves only the bottom pull-up arrow.
		outer.activity.detailFooterView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.btn_pull_up);
	}
}
