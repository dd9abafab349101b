/*
 * Leaves the guidance screen after a follow request. Either outcome writes boolean flags into the
 * private guidancePage preferences, opens Trends2Activity, finishes the guidance activity and
 * plays a push-left transition. Failure also shows a long toast. Success sets five keys and
 * failure sets three others, with no key shared between them.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class GuidanceFollowCallback implements Callback {
    final GuidanceActivity activity;

    GuidanceFollowCallback(GuidanceActivity a) {
        this.activity = a;
    }

    @Override
    public void onSucceed(Object value) {
        SharedPreferences guidanceShared = activity.getSharedPreferences(
                "guidancePage", Context.MODE_PRIVATE);
        SharedPreferences.Editor guidanceEditor = guidanceShared.edit();
        guidanceEditor.putBoolean("nearHouse", true);
        guidanceEditor.putBoolean("buyHouse", true);
        guidanceEditor.putBoolean("talk", true);
        guidanceEditor.putBoolean("save", true);
        guidanceEditor.putBoolean("nearBuyHouse", true);
        // commit writes synchronously and returns only after the preferences are saved, before the
        // next screen is started.
        guidanceEditor.commit();

        Intent intent = new Intent(activity, Trends2Activity.class);
        activity.startActivity(intent);
        activity.finish();
        UIHelper.animSwitchActivity(activity,
                AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    public void onFail(String error) {
        SharedPreferences guidanceShared = activity.getSharedPreferences(
                "guidancePage", Context.MODE_PRIVATE);
        SharedPreferences.Editor guidanceEditor = guidanceShared.edit();
        guidanceEditor.putBoolean("message", true);
        guidanceEditor.putBoolean("housegz", true);
        guidanceEditor.putBoolean("housedt", true);
        guidanceEditor.commit();

        Intent intent = new Intent(activity, Trends2Activity.class);
        activity.startActivity(intent);
        activity.finish();
        UIHelper.animSwitchActivity(activity,
                AnimDisplayMode.PUSH_LEFT);
        // The toast uses the application context, so it can still show after the activity has
        // finished.
        Toast.makeText(activity.getApplicationContext(), "关注失败",
                Toast.LENGTH_LONG).show();

    }
}
