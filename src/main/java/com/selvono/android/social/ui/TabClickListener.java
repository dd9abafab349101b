package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.StatisticsClickListener;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

/**
 * Maps bottom-bar and menu ids to tab names and selects that tab.
 */
final class TabClickListener extends StatisticsClickListener {
    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleClick(View view) {

        String tab = null;
        switch (view.getId()) {
            case 2131230747:
                tab = "nearby";
                break;

            case 2131230748:
                // A true result means the login redirect happened, so no tab is selected.
                if (!UiUtils.redirectIfNotLoggedIn(this.activity.activity))
                    tab = "message";
                else
                    return;
                break;
            case 2131230749:
                tab = "circle";
                break;
            case 2131230750:
                tab = "discover";
                break;
            case 2131230751:
                tab = "house";
                break;
            case 2131230752:
                tab = "setting";
                break;

            // This menu item closes the popup and asks for confirmation. It never changes the tab.
            case 2131231095:
                this.activity.menuPopup.dismiss();
                new AlertDialogBuilder(this.activity).setTitle(2131427450)
                        .setMessage(2131427530)
                        .setPositiveButton(2131427432, new DismissDialogListener3(this))
                        .setNegativeButton(2131427431, new DialogCancelListener(this))
                        .create().show();
                return;

            // Unlisted ids reach selectTabByName with a null tab name.
            default:
                break;
        }
        this.activity.selectTabByName(tab);
    }
}
