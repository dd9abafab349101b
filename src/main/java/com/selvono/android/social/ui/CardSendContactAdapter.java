/*
 * Builds rows for a list of UserDetail items using the view-holder pattern. A row is inflated and
 * its two image views are looked up only when no recycled view is offered, and the holder rides in
 * the view's tag. SelectContactForCardSendActivity.bindSelectedItem then fills every row from its
 * position.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;

/**
 * 通讯录联系人列表适配器
 * 
 */
final class CardSendContactAdapter extends ArrayAdapter<UserDetail> {
	private SelectContactForCardSendActivity activity;
	private LayoutInflater inflater;
	/**
	 * The same layout id handed to the superclass, reused here for inflation.
	 */
	private int layoutId;

	public CardSendContactAdapter(SelectContactForCardSendActivity activity, Context context) {
		super(context, 2130903717);

		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.layoutId = 2130903717;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardSendViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, null);
			holder = new CardSendViewHolder(activity);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.contact_user_icon);
			holder.addView = (ImageView) convertView.findViewById(2131233254);
			convertView.setTag(holder);
		} else {
			holder = (CardSendViewHolder) convertView.getTag();
		}

		// Runs for both new and recycled rows, so binding must overwrite every piece of row state
		// left from the previous position.
		activity.bindSelectedItem(position, holder);

		return convertView;
	}
}
