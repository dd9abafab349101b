package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvono.android.social.R;

/**
 * The "more" menu of a circle post: like, share, report, sort order and page jump, plus delete
 * (id 6) for admins. Every row goes to the one click listener, which dismisses the popup.
 */
public final class SharePopupWindow {

	private final PopupWindow popupWindow;
	private final View anchorView;
	private final TextView sortView;

	public SharePopupWindow(Context context, View anchorView, View.OnClickListener listener, View parent,
			boolean isAdmin) {
		this.anchorView = anchorView;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		addItem(layout, R.id.support_dynamic, R.string.dynamic_support, listener);
		addItem(layout, R.id.show_share_popup, R.string.share, listener);
		addItem(layout, R.id.show_report_menu, R.string.report, listener);
		sortView = addItem(layout, R.id.set_sort_mode, R.string.popup_sort_mode, listener);
		addItem(layout, R.id.show_page_jump_dialog, R.string.popup_page_jump, listener);
		if (isAdmin) {
			addItem(layout, 6, R.string.delete, listener);
		}
		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
	}

	private static TextView addItem(LinearLayout layout, int id, int textRes, View.OnClickListener listener) {
		TextView item = new TextView(layout.getContext());
		item.setId(id);
		item.setText(textRes);
		item.setOnClickListener(listener);
		layout.addView(item);
		return item;
	}

	public void showPopup() {
		popupWindow.showAsDropDown(anchorView);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	/** 0 and 2 are the two comment orders; the sort row shows which one is on. */
	public void setSortMode(int mode) {
		sortView.setSelected(mode == 2);
	}
}
