/*
 * Builds and shows the comment action popup on each click: a support button showing the count,
 * plus share, report and cancel buttons. Each button is wired to a listener that gets this popup
 * and the bound comment. The popup is sized by WRAP_CONTENT but placed with the adapter's fixed
 * popupWidth and popupHeight. It is right-aligned to the row's source view and centred on it
 * vertically.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CommentListEntity;

final class CommentPopupListener implements View.OnClickListener {
	final CommentListAdapter2 owner;
	private final CommentViewHolder holder;
	private final CommentListEntity comment;

	CommentPopupListener(CommentListAdapter2 owner, CommentViewHolder holder,
			CommentListEntity comment) {
		this.owner = owner;
		this.holder = holder;
		this.comment = comment;
	}

	@Override
	public void onClick(final View view) {
		// 初始化PopupWindow
		LinearLayout layout = (LinearLayout) LayoutInflater.from(
				this.owner.activity.getApplicationContext()).inflate(
				R.layout.li_comment_actions, null);
		final PopupWindow popupWindow = new PopupWindow(layout,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		// Outside touches plus a background drawable let a tap elsewhere dismiss the popup;
		// focusable lets it take key events such as back.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.spei_popupWindow_anim_style);
		// 在这里我们要获取点击item的坐标，然后设置一下popupWindows的显示位置。
		int[] location = new int[2];
		holder.source.getLocationOnScreen(location);
		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ holder.source.getWidth(), location[1]
				+ holder.source.getHeight());
		// x is the source view's right edge minus popupWidth, and y centres the popup height on
		// the source view. For example, right 700, top 500 and height 30 with popupWidth 440 and
		// popupHeight 70 give x 260 and y 480. The clicked view only supplies the window to show
		// in.
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, anchorRect.right
				- this.owner.popupWidth, anchorRect.top
				- (this.owner.popupHeight - anchorRect.height()) / 2);
		TextView btnAdmire = (TextView) layout
				.findViewById(R.id.btnpopupwindowbutton2);

		ImageButton btnShare = (ImageButton) layout
				.findViewById(R.id.btnpopupwindowbutton3);
		ImageButton btnReport = (ImageButton) layout
				.findViewById(R.id.btnpopupwindowbutton4);
		ImageButton btnCancel = (ImageButton) layout
				.findViewById(R.id.btnpopupwindowbutton5);

		// 判断当前用户是否已经支持过了
		if (this.comment.getSupported()) {
			btnAdmire.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.comment_popup_zan_sel, 0, 0, 0);
			btnAdmire.setText(new StringBuilder(String.valueOf(this.comment
					.getSupportNum())).toString());
			// A supported comment shows the selected icon on a disabled button, so it cannot be
			// supported again from here.
			btnAdmire.setEnabled(false);
		} else {
			btnAdmire.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.comment_popup_zan_nor, 0, 0, 0);
			btnAdmire.setText(new StringBuilder(String.valueOf(this.comment
					.getSupportNum())).toString());
			btnAdmire.setEnabled(true);
		}

		btnAdmire.setOnClickListener(new SupportClickListener(this,
				popupWindow, holder, comment));
		btnShare.setOnClickListener(new ShareClickListener(this, popupWindow,
				comment));

		// Already reported comments disable the report button; the listener is still set.
		if (this.comment.isIsReport()) {
			btnReport.setEnabled(false);
		} else {
			btnReport.setEnabled(true);
		}
		btnReport.setOnClickListener(new ReportClickListener(this, popupWindow,
				comment));
		btnCancel.setOnClickListener(new CancelClickListener(this, popupWindow));
	}
}
