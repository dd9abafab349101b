/*
 * Builds rows for SelectContactForAtActivity's UserDetail items with the view-holder pattern. A
 * row is inflated and its avatar and add images are found only when no recycled view is given; the
 * holder then travels in the view's tag.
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
final class SelectContactForAtAdapter extends ArrayAdapter<UserDetail> {
	private SelectContactForAtActivity activity;
	private LayoutInflater inflater;
	private int layoutId;

	/**
	 * Row adapter for the @-mention contact list. Each row's content comes from
	 * SelectContactForAtActivity.bindSelectedItem.
	 */
	public SelectContactForAtAdapter(SelectContactForAtActivity activity, Context context) {
		super(context, 2130903717);

		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		// Stored again so getView inflates the same layout the superclass was given.
		this.layoutId = 2130903717;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectContactForAtViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, null);
			holder = new SelectContactForAtViewHolder(activity);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.contact_user_icon);
			holder.addView = (ImageView) convertView.findViewById(2131233254);
			convertView.setTag(holder);
		} else {
			holder = (SelectContactForAtViewHolder) convertView.getTag();
		}

		// Reached for recycled rows too, so every holder view must be reset for the new position.
		activity.bindSelectedItem(position, holder);

		return convertView;
	}
}
