/*
 * Handles taps from the phone sheet built by preset 0, acting on the stored number: one id calls
 * it, one copies it and one opens the linkman sheet for the same number; other ids do nothing.
 */
package com.selvono.android.social.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.ui.utils.UIHelper;

final class PhoneActionListener implements OnClickListener{

    private final FragmentActivity activity;
    private final String target;

    PhoneActionListener(FragmentActivity activity,String target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131230890:
                // 打电话
                UIHelper.callPhone(activity,target);
                 break;
            case 2131230891:
                // 显示联系人操作
                ContactActionSheet.show(activity,2,target);
                break;
            case 2131230892:
                // 复制
                UIHelper.copyText(activity,target);
                 break;
            default:
                break;
        }
    }
}
