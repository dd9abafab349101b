/*
 * Shows CheckAboutPersonEntity items one per row, and only the name of each. getItem returns the
 * entity itself, and its id is its position in the list.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.CheckAboutPersonEntity;

import java.util.List;

/**
 * The people a post can be addressed to (CheckTalkAboutPersonActivity): one name per row.
 */
public final class CheckAboutPersonAdapter extends BaseAdapter {
	private List<CheckAboutPersonEntity> persons;
	private LayoutInflater inflater;

	public CheckAboutPersonAdapter(Context context, List<CheckAboutPersonEntity> persons) {
		this.persons = persons;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return persons.size();
	}

	public Object getItem(int position) {
		return persons.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A row is inflated only when no convertView comes in. Its name text is overwritten on every
	 * call, so a recycled row never keeps an earlier person's name.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_checktalkabout, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(persons.get(position).getName());
		return convertView;
	}
}
