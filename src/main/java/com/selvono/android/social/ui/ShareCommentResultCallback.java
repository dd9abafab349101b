/*
 * Finishes a comment post for ShareCommentActivity. On success it rebuilds selectedIds from the
 * checked platform marks and sends one share for each id through the data cache, using the comment
 * and the news title. It then returns the comment to the caller under "word" and closes the
 * screen; on failure it keeps the screen open and shows a toast.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class ShareCommentResultCallback implements Callback {
    final ShareCommentSubmitListener outerListener;
    private final String msgContent;

    ShareCommentResultCallback(ShareCommentSubmitListener shareCommentSubmitListener, String str) {
        this.outerListener = shareCommentSubmitListener;
        this.msgContent = str;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object entity) {
        // The set is cleared first, so ids from an earlier post are not sent again.
        this.outerListener.activity.selectedIds.clear();
        this.outerListener.activity.progressDialog.dismiss();
        // The codes added are sinaMark 1, renrenMark 2, qzoneMark 3, sohuMark 8 and tencentMark 5.
        // With none checked the loop is skipped and nothing is shared.
        if (this.outerListener.activity.sinaMark.isChecked()) {
            this.outerListener.activity.selectedIds.add(1);
        }
        if (this.outerListener.activity.renrenMark.isChecked()) {
            this.outerListener.activity.selectedIds.add(2);
        }
        if (this.outerListener.activity.qzoneMark.isChecked()) {
            this.outerListener.activity.selectedIds.add(3);
        }
        if (this.outerListener.activity.sohuMark.isChecked()) {
            this.outerListener.activity.selectedIds.add(8);
        }
        if (this.outerListener.activity.tencentMark.isChecked()) {
            this.outerListener.activity.selectedIds.add(5);
        }
        if (this.outerListener.activity.selectedIds != null && this.outerListener.activity.selectedIds.size() > 0) {
            for (Integer type : this.outerListener.activity.selectedIds) {
                // Example: message "hi" and title "Today" give the share text "hi // 【Today】".
                // Each share also gets the small image URL, the activity's url, the "资讯分享" label
                // and 1.
                StringBuffer content = new StringBuffer().append(this.msgContent);
                content.append(" // 【");
                content.append(this.outerListener.activity.newsTitle);
                content.append("】");
                ModelManager.getInstance().getDataCache().share(this.outerListener.activity, type.intValue(), UIHelper.getSmallUrl(this.outerListener.activity.newsImage, true), content.toString(), this.outerListener.activity.url, "资讯分享", 1);
            }
        }
        Intent data = new Intent();
        data.putExtra("word", this.msgContent);
        this.outerListener.activity.setResult(Activity.RESULT_OK, data);
        this.outerListener.activity.contentEdit.setText("");
        this.outerListener.activity.finish();
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String result) {
        // The progress dialog is dismissed after the toast, and the screen and the typed text
        // remain for another try.
        Toast.makeText(this.outerListener.activity.getApplicationContext(), StringHelper.feedbackContent(result), Toast.LENGTH_LONG).show();
        this.outerListener.activity.progressDialog.dismiss();
    }
}
