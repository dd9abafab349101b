/*
 * Handles taps from the linkman sheet that preset 2 fills: the new and edit item ids pass the
 * stored target to UIHelper's add and edit routines, and any other id does nothing.
 */
package com.selvono.android.social.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.ui.utils.UIHelper;

final class LinkmanActionListener implements OnClickListener {

    private final FragmentActivity activity;
    private final String target;

    /**
     * target is the same string formatted into the sheet's tip row.
     */
    LinkmanActionListener(FragmentActivity activity,String target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
         switch (v.getId()) {
             case 2131230895:
                 // 新建
                 UIHelper.addNewLinkman(activity,target);
                 break;
             case 2131230896:
                 // 更新
                 UIHelper.addEditLinkman(activity,target);
                 break;
             default:
                 break;
         }

    }
}
