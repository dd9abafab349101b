/*
 * Dispatches clicks on the favourite text screen to copy, delete or edit. All three act on the
 * favourite held in the static FavoritesTextActivity.editingFavorites.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.utils.UIHelper;

final class FavoritesTextClickListener implements View.OnClickListener {
    /**
     * activity
     */
    final FavoritesTextActivity activity;

    FavoritesTextClickListener(FavoritesTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // editingFavorites is static and read at click time, so it must be set before any of these
        // buttons is pressed. The second case only opens action sheet 15; the deletion itself runs
        // in FavoritesTextCollectClickListener once an option is chosen.
        switch (view.getId()) {
            case 2131230892:
                UIHelper.copyText(activity,FavoritesTextActivity.editingFavorites.getComment());
                break;
            case 2131230885:
                ContactActionSheet.showById(activity, 15,
                        new FavoritesTextCollectClickListener(this));
                break;
            case 2131231428:
                FavoritesEditActivity.launch(activity,FavoritesTextActivity.editingFavorites);
                break;
        }
    }
}
