/*
 * Starts a news search when Enter is pressed in the keyword field with non-blank text, and hides
 * the soft keyboard first.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.selvono.android.social.ui.utils.UIHelper;

final class NewsSearchKeyListener implements View.OnKeyListener {
    final HouseNewsSearchActivity activity;

    NewsSearchKeyListener(HouseNewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // ignore repeated key events within 400 ms
        if (!activity.helper.isPending()) {  
            activity.helper.startPendingDelayed(400);
            if (!TextUtils
                    .isEmpty(activity.keywordInput.getText().toString().trim())&&keyCode== KeyEvent.KEYCODE_ENTER) {
                UIHelper.hiddenSoftInputWindow(v);// 隐藏输入法
                activity.keyword = activity.keywordInput.getText().toString();
                activity.search();
            }
        }
        // Returning false leaves the key to the field's own handling.
        return false;
    }
}
