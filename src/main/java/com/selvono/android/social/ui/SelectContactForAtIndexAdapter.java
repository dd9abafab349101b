/*
 * Turns SelectContactForAtActivity's contacts into indexed rows holding a section header, first
 * letter, avatar, name, subtitle and status text. Rows are inflated once, their six views are
 * cached in a SelectContactForAtIndexViewHolder under the view's tag, and each bind goes to
 * bindContactItem. Section lookups go to the activity's contactProvider, so the adapter keeps no
 * index data of its own.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;

/**
 * 通讯录联系人列表适配器
 * 
 */
final class SelectContactForAtIndexAdapter extends ArrayAdapter<UserDetail>
		implements SectionIndexer {
	private SelectContactForAtActivity activity;
	private LayoutInflater inflater;
	private int layoutId;

	public SelectContactForAtIndexAdapter(
			SelectContactForAtActivity activity, Context context) {
		super(context, 2130903499);

		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.layoutId = 2130903499;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		SelectContactForAtIndexViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, null);
			holder = new SelectContactForAtIndexViewHolder(activity);
			holder.sectionLayout = convertView.findViewById(R.id.section_header);
			holder.sectionText = (TextView) convertView
					.findViewById(R.id.contact_user_firstletter);
			holder.avatarImage = (ImageView) convertView
					.findViewById(R.id.contact_user_icon);
			holder.nickNameText = (TextView) convertView
					.findViewById(R.id.contact_user_name);
			holder.extraView = (TextView) convertView
					.findViewById(R.id.contact_user_subtitle);
			holder.checkView = (TextView) convertView
					.findViewById(R.id.contact_userstatus);
			convertView.setTag(holder);
		} else {
			// A recycled row already holds its holder, so no view lookup is repeated.
			holder = (SelectContactForAtIndexViewHolder) convertView.getTag();
		}

		// Called on every bind, so bindContactItem must set each cached view, header included, for
		// this position.
		activity.bindContactItem(position, holder);

		return convertView;
	}

	public final Object[] getSections() {
		return null;
	}

	public final int getPositionForSection(int sectionIndex) {
		// Positions come from contactProvider and must match this adapter's item order for section
		// jumps to land on the right row.
		return activity.contactProvider.getPositionForSection(sectionIndex);
	}

	public final int getSectionForPosition(int position) {
		return 0;
	}

}
