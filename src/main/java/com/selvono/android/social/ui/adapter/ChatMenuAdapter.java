/*
 * Builds a grid of menu cells from two parallel lists: cell n shows icons.get(n) as its image and
 * names.get(n) as its label. getItem returns the name, and the item id is the position itself.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;

import java.util.List;

/**
 * The chat's extra-actions grid (emoji, picture, card, favourite, album, location, voice input):
 * one icon over its name per cell. ChatMenuItemClickListener acts on the position.
 */
public final class ChatMenuAdapter extends BaseAdapter {
	private List<Integer> icons;
	private List<String> names;
	private LayoutInflater inflater;

	public ChatMenuAdapter(List<Integer> icons, List<String> names, Context context) {
		this.icons = icons;
		this.names = names;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * The icon list alone sets the cell count, so names must hold at least as many entries, or
	 * getView throws for the extra positions.
	 */
	public int getCount() {
		return icons.size();
	}

	public Object getItem(int position) {
		return names.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled cell is reused as it is, but its image and label are always set again, so no
	 * earlier content stays visible.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gridview_image_item, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.image)).setImageResource(icons.get(position));
		((TextView) convertView.findViewById(R.id.tv_name)).setText(names.get(position));
		return convertView;
	}
}
