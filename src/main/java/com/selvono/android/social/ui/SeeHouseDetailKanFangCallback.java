/*
 * Runs after a successful application from the detail screen. It sets RESULT_OK and disables the
 * apply button with the applied label.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;

final class SeeHouseDetailKanFangCallback implements OnCompleteListener {

    final SeeHouseDetailActivity activity;

    SeeHouseDetailKanFangCallback(SeeHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.setResult(Activity.RESULT_OK);
        activity.applyButton.setEnabled(false);
        activity.applyButton.setText(R.string.button_applied);

        // The count is raised by one locally, not fetched again. For example, 7 becomes 8, turned
        // into text by "" + before it is shown.
        int people = activity.detail.getKanFangPeopleNum();
        activity.detail.setKanFangPeopleNum(people + 1);
        activity.peopleNumView.setText(UiUtils.valueOrDefault(
                                           "" + activity.detail.getKanFangPeopleNum(), null));
    }
}
