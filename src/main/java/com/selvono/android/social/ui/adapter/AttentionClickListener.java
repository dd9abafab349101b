/*
 * Toggles a house row's attention state when its image button is clicked, taking the check box as
 * the current state. It flips the icon, the box and the House flag together. Because the box's
 * change also fires AttentionCheckListener, that same icon and flag update runs a second time.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.House;

final class AttentionClickListener implements View.OnClickListener {

    /** 引用的父对象的引用. */
    final HouseAdapter adapter;
    private final HouseViewHolder holder;
    private final House house;

    AttentionClickListener(HouseAdapter outer,HouseViewHolder holder,House house) {
        this.adapter = outer;
        this.holder=holder;
        this.house=house;
    }
    
    @Override
    public final void onClick(View v) {
		if (holder.checkBox.isChecked()) {
			holder.attentionButton.setImageResource(R.drawable.icon_button_plus);
			holder.checkBox.setChecked(false);
			house.setIsAttention(false);
		} else {
			holder.attentionButton.setImageResource(R.drawable.icon_button_success);
			holder.checkBox.setChecked(true);
			house.setIsAttention(true);
		}
		
	}

}
