/*
 * Acts on the choice made in a three-item dialog for a dynamic's comment. Item 0 copies the
 * comment text. Item 1 opens a share menu at the bottom of the screen, backed by a
 * ShareDynamicListener with the same dynamic and content. Item 2 reports the comment. Every UI
 * call uses the context reached through parent.adapter.adapter.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ShareMenuWindow;

final class CommentActionListener2 implements DialogInterface.OnClickListener {
	private final Dynamic dynamic;
	private final String content;
	final DynamicLongClickListener parent;

	CommentActionListener2(DynamicLongClickListener parent,
			final Dynamic dynamic, final String content) {
		this.parent = parent;
		this.dynamic = dynamic;
		this.content = content;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (which) {
		case 0:// 复制
			UIHelper.copyText(parent.adapter.adapter, dynamic.getComment());
			break;
		case 1:// 分享
			ShareMenuWindow browserMenuWindow = new ShareMenuWindow(
					parent.adapter.adapter, new ShareDynamicListener(this, dynamic,
							content));
			browserMenuWindow.showAtLocation(parent.adapter.adapter.<View>findViewById(android.R.id.content),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			break;
		case 2:
			// The report is sent only when redirectIfNotLoggedIn returns false. ReportCallback2
			// then shows the outcome.
			if (!UiUtils.redirectIfNotLoggedIn(parent.adapter.adapter)) {
				ModelManager.getInstance().getCircleStore()
						.reportFavorite(parent.adapter.adapter, new ReportCallback2(this),
								dynamic.getUserId(), dynamic.getComment(), dynamic.getAddDate());
			}
			break;
		}
	}
}
