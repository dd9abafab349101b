/*
 * Folds or unfolds a row's content when its toggle changes, and writes the matching state onto the
 * Dynamic in the text view's tag. Checked stores 2 with up to 25 lines; unchecked stores 4 with
 * six lines. These are the same limits getView reapplies for those states on rebinding.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.CompoundButton;

import com.selvono.android.social.model.entity.Dynamic;

final class ContentToggleListener implements CompoundButton.OnCheckedChangeListener{
	final DynamicListAdapter adapter;
	private final ViewHolder holder;
	ContentToggleListener(DynamicListAdapter adapter,ViewHolder holder){
		this.adapter=adapter;
		this.holder=holder;
	}
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		 Dynamic dynamic = (Dynamic)holder.contentText.getTag();
         if (isChecked) {
                 dynamic.setContentState(2);
                 holder.contentText.setMaxLines(25);
         } else {
                 dynamic.setContentState(4);
                 holder.contentText.setMaxLines(6);
         }
	} 
}
