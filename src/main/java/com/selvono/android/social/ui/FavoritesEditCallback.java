/*
 * Finishes a favourite edit. On success it returns the edited comment to the caller and closes
 * with a rightward push animation. On failure it shows the error text in a short toast and stays
 * open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class FavoritesEditCallback implements Callback {
    /**
     * activity
     */
    final FavoritesEditActivity activity;

    FavoritesEditCallback(FavoritesEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object o) {
        // setResult has to come before finish, or the caller would not receive RESULT_OK and the
        // TEXT extra.
        Intent intent = new Intent();
        intent.putExtra("TEXT", activity.commentEdit
                .getText().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        UIHelper.animSwitchActivity(activity,
                AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    public final void onFail(String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
