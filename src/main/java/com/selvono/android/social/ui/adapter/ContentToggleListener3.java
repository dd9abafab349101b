/*
 * Expands or collapses a dynamic's text when its toggle changes, reading the Dynamic from the
 * content view's tag and updating both its stored state and the view's line limit.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.CompoundButton;

import com.selvono.android.social.model.entity.Dynamic;

/**
 * 展开、折叠监听器
 * 
 * 
 */
final class ContentToggleListener3 implements
		CompoundButton.OnCheckedChangeListener {
	final DynamicListAdapter4 adapter;
	private final DynamicViewHolder2 holder;

	/**
	 * 
	 * do 展开、折叠监听器
	 * 
	 * @param adapter
	 * @param holder
	 */
	ContentToggleListener3(DynamicListAdapter4 adapter,
			DynamicViewHolder2 holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Dynamic dynamic = (Dynamic) holder.contentView.getTag();
		// Checked allows up to 25 lines with state 2; unchecked goes back to 6 lines with state 4,
		// the same pair LineCountPreDrawListener sets for mid-length text.
		if (isChecked) {
			dynamic.setContentState(2);
			holder.contentView.setMaxLines(25);
		} else {
			dynamic.setContentState(4);
			holder.contentView.setMaxLines(6);
		}
	}
}
