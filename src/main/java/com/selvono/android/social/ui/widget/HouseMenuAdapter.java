/*
 * Feeds a list or grid of house-menu labels. Each row is inflated once, and its icon button and
 * title are cached in a HouseMenuViewHolder stored on the view's tag. On every bind the row gets
 * the label text, an icon background chosen by keyword, and a new HouseMenuClickListener that
 * carries that label. The adapter also holds the activity and an expanded flag, which the listener
 * reads and flips when the "more" entry is tapped, so both classes share that state for as long as
 * this adapter lives.
 */
package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvono.android.social.R;

import java.util.List;

public final class HouseMenuAdapter extends BaseAdapter {

	/**
	 * Labels in display order. getCount and getView read this list directly, so it must be
	 * non-null and hold no null labels, because getView calls contains on each one.
	 */
	private List<String> items;

	/**
	 * Package-visible so the click listener can launch screens from this activity and look up
	 * views in it.
	 */
	Activity activity;

	// Whether the "more" menu panel is shown
	boolean expanded;

	public HouseMenuAdapter(Activity activity, List<String> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HouseMenuViewHolder holder = null;
		// A null convertView means there is no row to recycle. The row is inflated with no parent,
		// and the holder is stored in the tag so later binds skip the findViewById lookups.
		if (convertView == null) {
			holder = new HouseMenuViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.view_house_menu_item, null);
			holder.icon = (ImageButton) convertView
					.findViewById(R.id.house_menu_item_button);
			holder.title = (TextView) convertView
					.findViewById(R.id.house_menu_item_textview);
			convertView.setTag(holder);
		} else {
			holder = (HouseMenuViewHolder) convertView.getTag();
		}
		
		String text = this.items.get(position);
		holder.title.setText(text);
		
		// The first matching keyword wins. A label with no keyword gets no background, so a
		// recycled button does not show its last icon.
		if (text.contains("新房")) {
			holder.icon.setBackgroundResource(R.drawable.ic_menu_newhouse); // 新房
		} else if (text.contains("二手房")) {
			holder.icon.setBackgroundResource(R.drawable.ic_menu_esf); // 二手房
		} else if (text.contains("租房")) {
			holder.icon.setBackgroundResource(R.drawable.ic_menu_rent); // 租房
		} else if (text.contains("装修")) {
			holder.icon.setBackgroundResource(R.drawable.ic_menu_ruoad); // 装修
		} else if (text.contains("查房价")) {
			holder.icon.setBackgroundResource(R.drawable.ic_menu_esfpinggu); // 查房价
		} else if (text.contains("我要卖房")) {
			holder.icon.setBackgroundResource(R.drawable.ic_menu_sellhouse); // 卖房
		} else if (text.contains("我要出租")) {
			holder.icon.setBackgroundResource(R.drawable.ic_menu_leasehouse); // 出租
		} else if (text.contains("更多")) {
			holder.icon.setBackgroundResource(R.drawable.ic_menu_more); // 更多
		} else {
			holder.icon.setBackgroundResource(0);
		}

		// A new listener is set on every bind, because a recycled button would otherwise keep the
		// action of the label it showed before.
		holder.icon.setOnClickListener(new HouseMenuClickListener(this, text));
		
		return convertView;
	}

}
