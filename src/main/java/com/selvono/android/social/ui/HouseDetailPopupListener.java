/*
 * Carries a reference to the detail activity for a PopupListener; it declares no methods beyond
 * its constructor.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.PopupListener;

final class HouseDetailPopupListener
    implements PopupListener
{

    HouseDetailPopupListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    final HouseDetail2Activity activity;
}
