/*
 * OK-button handler for the wrong-credentials alert: clears the stored album location to 0.0, 0.0
 * and starts MainActivity with a push-right transition. It neither finishes NearBuyHouseActivity
 * nor dismisses the alert itself.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class NearBuyHouseMainClickListener implements DialogInterface.OnClickListener {
    final NearBuyHouseLoginPromptCallback owner;

    NearBuyHouseMainClickListener(NearBuyHouseLoginPromptCallback owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface di, int which) {
        ModelManager.getInstance().getAlbumStore().updateLocation(0.0, 0.0);
        Intent intent = new Intent(owner.activity, MainActivity.class);
        owner.activity.startActivity(intent);
        UIHelper.animSwitchActivity(owner.activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
