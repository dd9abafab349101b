/*
 * When the description view reports a dismiss, records the project introduction statistics event
 * and puts the pull-down arrow under the description footer. ProjectIntroListener does the reverse
 * and shows the pull-up arrow.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.widget.OnDismissListener;

final class ProjectDetailListener implements OnDismissListener {
	final HouseDetailFillCallback outer;

	ProjectDetailListener(HouseDetailFillCallback outer) {
		this.outer = outer;
	}
	
	@Override
	public final void onDismiss() {
		// report
		EventStatistics.umengStatistics(EventEnum.ProjectJieShao);
		// Passing 0 for left, top and right leaves only the bottom drawable on the footer.
		outer.activity.detailFooterView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.btn_pull_down);
	}
}
