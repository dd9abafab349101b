/*
 * Routes taps on the login screen. The two register views open RegisterPhoneNumberActivity with a
 * "style" extra of "login" or "register" and different transitions, but only while activity.busy
 * is false. The phone and email login buttons store tab index 1 or 2 and switch tabSwitcher to
 * that tab.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;
    
    LoginClickListener(final LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        // Ids not listed here are ignored.
        switch(v.getId()){
        case R.id.btn_register_phone:
            if(!activity.busy){
                final Intent reg_phone_it = new Intent(activity, RegisterPhoneNumberActivity.class);
                reg_phone_it.putExtra("style", "login");
                activity.startActivity(reg_phone_it);
                // Called right after startActivity so that the push-left transition applies to
                // this switch.
                UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
            }
            break;
        case R.id.tv_register_phone:
            if(!activity.busy){
                final Intent regphone = new Intent(activity, RegisterPhoneNumberActivity.class);
                regphone.putExtra("style", "register");
                activity.startActivity(regphone);
                // overridePendingTransition must follow startActivity to replace the default
                // animation.
                activity.overridePendingTransition(R.anim.fade_in, R.anim.push_down_quick_out);
            }
            break;
        case R.id.btn_phone_login:
            // Stored on the activity before switching, so tabIndex always matches the tab shown.
            activity.tabIndex = 1;
            activity.tabSwitcher.switchTab(activity.tabContainer, activity, activity.tabIndex);
            break;
        case R.id.btn_email_login:
            activity.tabIndex = 2;
            activity.tabSwitcher.switchTab(activity.tabContainer, activity, activity.tabIndex);
            break;
        }
    }
}
