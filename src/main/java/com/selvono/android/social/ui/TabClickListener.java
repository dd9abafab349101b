/*
 * Maps taps on the main navigation tabs to tab names and selects them through the activity. The
 * message tab first checks login and stops if redirectIfNotLoggedIn returns true. One other id
 * closes the menu popup and opens an exit confirmation dialog.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.StatisticsClickListener;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class TabClickListener extends StatisticsClickListener {
    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleClick(View view) {

        String tab = null;
        switch (view.getId()) {
            case R.id.nav_tab_nearby:
                tab = "nearby";
                break;

            case R.id.nav_tab_message:
                if (!UiUtils.redirectIfNotLoggedIn(this.activity.activity))
                    tab = "message";
                else
                    return;
                break;
            case R.id.nav_tab_circle:
                tab = "circle";
                break;
            case R.id.nav_tab_discover:
                tab = "discover";
                break;
            case R.id.nav_tab_house:
                tab = "house";
                break;
            case R.id.nav_tab_i:
                tab = "setting";
                break;

            case 2131231095:
                this.activity.menuPopup.dismiss();
                // Cancel is placed on the positive button and OK on the negative one, so each
                // listener follows its label. Cancel only dismisses the dialog, and OK goes to
                // DialogCancelListener.
                new AlertDialogBuilder(this.activity).setTitle(R.string.exit_app)
                        .setMessage(R.string.tips_exit_app)
                        .setPositiveButton(R.string.cancel, new DismissDialogListener3(this))
                        .setNegativeButton(R.string.ok, new DialogCancelListener(this))
                        .create().show();
                return;

            // An unrecognized id leaves tab as null, and selectTabByName is still called with
            // null.
            default:
                break;
        }
        this.activity.selectTabByName(tab);
    }
}
