/*
 * Supplies one image cell for each QQPhiz entry and shows that entry's resource as the cell
 * background. Count, items and ids come straight from the list passed in, so that list must not be
 * null.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.QQPhiz;

import java.util.List;

public final class QQPhizAdapter extends BaseAdapter {

	private List<QQPhiz> phizList = null;
	private Context context;

	public QQPhizAdapter(List<QQPhiz> phizList, Context context) {
		this.phizList = phizList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return phizList.size();
	}

	@Override
	public Object getItem(int position) {
		return phizList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated for each position and convertView is not reused.
		View view = LayoutInflater.from(context).inflate(
				2130903509, null);
		ImageView itemImg = (ImageView) view.findViewById(R.id.itemphiz);
		itemImg.setBackgroundResource(phizList.get(position).getResId());
		return view;
	}

}
