/*
 * Lists houses by name in single-text rows that ViewBindingArrayAdapter builds from the
 * selecthouse_item layout.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class HouseAdapter2 extends ViewBindingArrayAdapter
{
	private ImageDisplayListener state;
	private Context context;

	public HouseAdapter2(Context context, Collection<House> items) {
		super(context, R.layout.selecthouse_item);
		this.state = new ImageDisplayListener();
		this.context = context;
		setItems(items);
	}

	@Override
	protected final int[] getViewIds() {
		// Only one view is bound, so index 0 in bindView refers to this text view.
		return new int[] {
			R.id.happyUseDetail_detailinfo_tv_name
		};
	}

	@Override
	protected final void bindView(int position, Object item) {
		House house = (House) item;
		setText(0, house.getLoupanName());
		// The row's position is stored as the text view's tag, which lets code holding the view
		// map it back to its list entry.
		getTextView(0).setTag(position);

	}
}
