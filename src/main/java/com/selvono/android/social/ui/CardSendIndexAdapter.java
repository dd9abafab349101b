/*
 * Adapts the contact list of SelectContactForCardSendActivity into indexed rows with a section
 * header, first letter, avatar, name, subtitle and status text. Each row is inflated once, its six
 * views are cached in a CardSendIndexViewHolder stored as the view's tag, and every bind is
 * delegated to bindContactItem. Section-to-position lookups go to the activity's contactProvider,
 * so the adapter keeps no index of its own.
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
final class CardSendIndexAdapter extends ArrayAdapter<UserDetail> implements SectionIndexer {
	private SelectContactForCardSendActivity activity;
	private LayoutInflater inflater;
	private int layoutId;

	public CardSendIndexAdapter(SelectContactForCardSendActivity activity, Context context) {
		super(context, 2130903499);

		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.layoutId = 2130903499;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CardSendIndexViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, null);
			holder = new CardSendIndexViewHolder(activity);
			holder.sectionLayout = convertView.findViewById(R.id.section_header);
			holder.sectionText = (TextView) convertView.findViewById(R.id.contact_user_firstletter);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.contact_user_icon);
			holder.nickNameText = (TextView) convertView.findViewById(R.id.contact_user_name);
			holder.extraView = (TextView) convertView.findViewById(R.id.contact_user_subtitle);
			holder.checkView = (TextView) convertView.findViewById(R.id.contact_userstatus);
			convertView.setTag(holder);
		} else {
			holder = (CardSendIndexViewHolder) convertView.getTag();
		}

		// Called for new and recycled rows alike, so bindContactItem must set every cached view,
		// including the section header, for the current position.
		activity.bindContactItem(position, holder);

		return convertView;
	}

	public final Object[] getSections() {
		return null;
	}

	public final int getPositionForSection(int sectionIndex) {
		// Delegated so the index lives wherever contactProvider keeps it; the adapter itself holds
		// no section data.
		return activity.contactProvider.getPositionForSection(sectionIndex);
	}

	public final int getSectionForPosition(int position) {
		return 0;
	}

}
