/*
 * Keeps a house row's attention icon and its House flag in step with the row's check box. Checking
 * the box shows the success image and sets the flag. Unchecking it restores the plus image and
 * clears the flag.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.CompoundButton;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.House;

final class AttentionCheckListener implements CompoundButton.OnCheckedChangeListener {

    /** 引用的父对象的引用. */
    final HouseAdapter adapter;
    private final HouseViewHolder holder;
    private final House house;

    AttentionCheckListener(HouseAdapter outer,HouseViewHolder holder,House house) {
        this.adapter = outer;
        this.holder=holder;
        this.house=house;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			holder.attentionButton
					.setImageResource(R.drawable.icon_button_success);
			house.setIsAttention(true);
			
		} else {
			holder.attentionButton
					.setImageResource(R.drawable.icon_button_plus);
			house.setIsAttention(false);
		}		
	}

}
