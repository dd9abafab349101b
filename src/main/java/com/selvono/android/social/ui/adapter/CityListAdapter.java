/*
 * Backs a city list with sticky headers, grouping rows by the first character of each City's
 * pinyin name, which is also the header id. getHeaderView casts that id back to a char to pick the
 * header text. getPositionForSection maps a section character to a row position for jumping by
 * letter.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class CityListAdapter extends ViewBindingArrayAdapter implements
		SectionIndexer, StickyListHeadersAdapter {
	private LayoutInflater inflater;
	private Resources resources;
	private View.OnClickListener headerClickListener;

	public CityListAdapter(Context context, Collection<City> items) {
		super(context, R.layout.location_list_item);
		this.resources = context.getResources();
		this.inflater = LayoutInflater.from(context);
		setItems(items);
	}

	/**
	 * This constructor also keeps the listener given to the anchor of rows in the 33 group; the
	 * other constructor leaves it null.
	 */
	public CityListAdapter(Context context, Collection<City> items,
			View.OnClickListener headerClickListener) {
		super(context, R.layout.location_list_item);
		this.resources = context.getResources();
		this.inflater = LayoutInflater.from(context);
		this.headerClickListener = headerClickListener;
		setItems(items);
	}

	@Override
	protected int[] getViewIds() {
		return new int[] { R.id.tvLocationCity, R.id.ivCityArrow,
				R.id.llAnchor };
	}

	@Override
	protected void bindItem(int position, Object item) {
		City cityItem = (City) item;
		bindView(0, cityItem.getName());

		// Header id 33 is the group that getHeaderView labels with the recommend string, since
		// (char) 33 is '!'. Those rows pass false to views 1 and 2 and get the header listener.
		// Other rows pass true and clear the listener, so a rebound row does not keep it.
		if (getHeaderId(position) == 33) {
			bindView(1, false);
			bindView(2, false);
			View llAnchor = findViewAt(2);
			llAnchor.setOnClickListener(headerClickListener);
		} else {
			bindView(1, true);
			bindView(2, true);
			View llAnchor = findViewAt(2);
			llAnchor.setOnClickListener(null);
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int section) {
		// Sections 33 and 36 return fixed positions 0 and 1 without scanning.
		if (section == 33) {
			return 0;
		} else if (section == 36) {
			return 1;
		}

		// Otherwise returns one past the index of the first city whose pinyin starts with the
		// section character, or -1 if none matches. For example, pinyins beijing, baoding, chengdu
		// with section 'c' return 3.
		for (int i = 0; i < getCount(); i++) {
			City item = (City) getItem(i);
			String orgName = TextUtils.isEmpty(item.getNamePinyin()) ? "#"
					: item.getNamePinyin().substring(0, 1);
			char firstChar = orgName.charAt(0);
			if (firstChar == section) {
				return i + 1;
			}
		}

		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return -1;
	}

	@Override
	public View getHeaderView(int i, View view, ViewGroup parent) {
		HeaderViewHolder holder = null;
		if (view == null) {
			holder = new HeaderViewHolder(this);
			view = inflater.inflate(R.layout.li_location_header, parent, false);
			holder.headerText = (TextView) view
					.findViewById(R.id.tvLocationCity);
			view.setTag(holder);
		} else {
			holder = (HeaderViewHolder) view.getTag();
		}

		char headerId = (char) getHeaderId(i);
		if (headerId == '@') {
			String headerTextView = resources.getString(R.string.location);
			holder.headerText.setText(headerTextView);
		} else if (headerId == '!') {
			String headerTextView = resources.getString(R.string.recommend);
			holder.headerText.setText(headerTextView);
		} else if (headerId == '#') {
			holder.headerText.setText("#");
		} else {
			String headerTextView = new StringBuilder(
					String.valueOf(headerId)).toString();
			holder.headerText.setText(headerTextView);
		}

		return view;
	}

	@Override
	public long getHeaderId(int position) {

		String pinyinName = ((City) getItem(position)).getNamePinyin();

		// Null or empty pinyin yields 35, which getHeaderView shows as '#'; otherwise the id is
		// the first character's code, so shanghai gives 115.
		if (TextUtils.isEmpty(pinyinName)) {
			return 35;
		} else {
			return pinyinName.subSequence(0, 1).charAt(0);
		}
	}
}
