/*
 * Handles confirmation in the page-jump dialog. When d.a rejects the text, a toast is shown.
 * Otherwise the number is stored in requestedPage; a page between 1 and pageCount closes the
 * dialog, sets currentPage and shows the progress dialog, while any other page shows a toast and
 * keeps the dialog open.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Dialog;
import android.widget.EditText;

import com.devsmart.android.d;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper.MypageOnClickListener;

final class PageJumpListener implements MypageOnClickListener {
	final DynamicCommentListActivity activity;

	PageJumpListener(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void Setmyonclick(EditText editText,
			final Dialog jumpPageDialog) {
		String string = editText.getText().toString();
		if (!d.a(string)) {
			// requestedPage is stored even when it is out of range. currentPage changes only when
			// requestedPage is between 1 and pageCount.
			activity.requestedPage = Integer.valueOf(string);
			// Example: with pageCount 5, entering 5 jumps, while 0 or 6 shows the toast.
			if (activity.requestedPage >= 1 && activity.requestedPage <= activity.pageCount) {
				jumpPageDialog.dismiss();
				activity.currentPage = activity.requestedPage;
				activity.progressDialog.show();
			} else {
				UiUtils.showToastOnUiThread(activity.thisActivity, "该页不存在请重新输入");
			}
		} else {
			UiUtils.showToastOnUiThread(activity.thisActivity, "该页不存在请重新输入");
		}
	}
}
