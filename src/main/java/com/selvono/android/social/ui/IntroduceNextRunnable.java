package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class IntroduceNextRunnable implements Runnable {

    final IntroduceNextClickListener owner;
    
    IntroduceNextRunnable(IntroduceNextClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        // On first start the flag is cleared and the app relaunches through launchAfterLogin.
        // Otherwise the activity just finishes with a fade.
        if(ModelManager.getInstance().getDraftStore().isFirstStart()){
            ModelManager.getInstance().getDraftStore().clearFirstStart();
            // finish() does not destroy the activity at once, so it still serves as the context
            // for the launch below.
            owner.activity.finish();
            LaunchActivity.launchAfterLogin(owner.activity, true);
        } else {
            owner.activity.finish();
            UIHelper.animSwitchActivity(owner.activity, AnimDisplayMode.FADE);
        }
    }
}
