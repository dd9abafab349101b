/*
 * Opens a small menu popup above an article's more button and wires each of its items to a handler
 * that shares the popup. The tapped view's tag must hold the InformationEntity that
 * InformationAdapter set. The stored position goes to the not-interested handler, which passes it
 * on to its callback.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.InformationEntity;

final class MoreMenuListener implements OnClickListener {
	/**
	 * Package-visible because the item handlers reach the adapter's context through it.
	 */
	final InformationAdapter	adapter;
	private final int			position;

	MoreMenuListener(final InformationAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;

	}

	@Override
	public final void onClick(final View v) {
		final InformationEntity entity = (InformationEntity) v.getTag();
		final View view = LayoutInflater.from(adapter.context).inflate(R.layout.cell_home_more_operation, null);
		final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside-touchable and focusable lets a touch outside
		// the popup or the back key close it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.update();
		// 向上偏移 1.5 倍锚点高度显示
		popupWindow.showAsDropDown(v, 0, (int) -(1.5 * v.getHeight()));

		final TextView mRefresh = (TextView) view.findViewById(R.id.more_operation_refresh);
		mRefresh.setOnClickListener(new DismissListener(this, popupWindow));

		final TextView mNotInterest = (TextView) view.findViewById(R.id.more_operation_not_interested);
		mNotInterest.setOnClickListener(new NotInterestedListener(this, popupWindow, entity, position));

		// This second assignment replaces the DismissListener on the refresh item; both handlers
		// only dismiss the popup.
		mRefresh.setOnClickListener(new CancelListener(this, popupWindow));

		final TextView mCollect = (TextView) view.findViewById(R.id.more_operation_collect);
		mCollect.setOnClickListener(new CollectListener(this, popupWindow, entity));

	}

}
