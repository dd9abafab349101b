/*
 * Validates and submits a new dynamic from the post screen. A house must be selected and there
 * must be either some text or at least one image. It then shows a loading dialog, records a
 * statistics event and calls publishDynamic with a PublishCallback that reports back to the same
 * activity. The soft keyboard is hidden after the request is made.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
* 发布按钮的点击事件
*/
 final class PublishClickListener implements View.OnClickListener{
    final DynamicPostActivity activity;
    PublishClickListener(DynamicPostActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        // A houseId of 0 means no house is selected, so no request is made.
        if (activity.houseId == 0) {
            // houseId不存在则提示
            UiUtils.showToastResId(activity, R.string.please_select_houses);
            return;
        }

        // The text is trimmed before the emptiness check, so text of only spaces counts as empty.
        String tempContent = activity.addressEdit.getText().toString().trim();
        tempContent = StringHelper.filterSpareLinefeed(tempContent);

        if (activity.selectedImages.size() == 0
                && TextUtils.isEmpty(tempContent)) {
            UiUtils.showToastResId(activity, R.string.tips_empty_send_content);
            return;
        }

        // The dialog is stored on the activity because PublishCallback cancels it on either
        // outcome.
        activity.progressDialog = new LoadingDialog().showWithMessage(activity, "提交中...");

        activity.progressDialog.show();
        EventStatistics.umengStatistics(EventStatistics.EventEnum.publishDynamic);
        ModelManager.getInstance()
                .getGroupStore()
                .publishDynamic(activity
                , new PublishCallback(this)
                , activity.houseId
                , activity.titleEdit.getText().toString()
                , tempContent
                ,activity.selectedImages);
        UIHelper.hiddenSoftInputWindow(activity.addressEdit);
    }
}
