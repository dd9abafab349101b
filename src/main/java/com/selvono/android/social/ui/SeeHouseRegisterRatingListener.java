/*
 * Stores the selected index in peopleIndex and writes it into countEdit as a one-based number; for
 * example, index 2 shows "3". Only indices 0 to 5 are stored. Any other index leaves peopleIndex
 * unchanged, and countEdit is rewritten from that old value.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.SelectionListener;

final class SeeHouseRegisterRatingListener implements SelectionListener {

    final SeeHouseRegisterActivity activity;

    SeeHouseRegisterRatingListener(SeeHouseRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        switch (index) {
        case 0:
            activity.peopleIndex = 0;
            break;
        case 1:
            activity.peopleIndex = 1;
            break;
        case 2:
            activity.peopleIndex = 2;
            break;
        case 3:
            activity.peopleIndex = 3;
            break;
        case 4:
            activity.peopleIndex = 4;
            break;
        case 5:
            activity.peopleIndex = 5;
            break;

        default:

            break;
        }

        activity.countEdit.setText((activity.peopleIndex + 1) + "");
    }

}
