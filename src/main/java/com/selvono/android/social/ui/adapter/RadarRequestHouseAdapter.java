/*
 * Binds RadarFindRequestHouseEntity items into the four text views of a ViewBindingArrayAdapter
 * row: address with a house-type suffix, add date, room count and price.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;

import com.selvono.android.social.model.entity.RadarFindRequestHouseEntity;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class RadarRequestHouseAdapter extends ViewBindingArrayAdapter {

	
	private Context context;
	
	public RadarRequestHouseAdapter(Context context, Collection<RadarFindRequestHouseEntity> radarFindRequestHouseEntity) {
		super(context, 2130903632);
		this.context = context;
		// Items are loaded in the constructor, so the adapter has content as soon as it is
		// created.
		setItems(radarFindRequestHouseEntity);
	}

	@Override
	protected int[] getViewIds() {
		 return new int[] {
	                2131233741,			//0
	                2131233742, 		//1
	                2131233743,			//2
	                2131233744,			//3
	        };
	}

	@Override
	protected void bindView(int position, Object rawItem) {
		RadarFindRequestHouseEntity houseEntity = (RadarFindRequestHouseEntity)rawItem;
		String temString = "";
		// Tags 0, 1 and 2 choose their suffixes; any other tag keeps the empty string, so only the
		// address is shown.
		switch (houseEntity.getHouseTag()) {
		case 0://新房
			temString = " 新房";
			break;
		case 1://二手房
			temString = " 二手房";
			break;
		case 2://出租
			temString = " 出租房";
			break;
		}
		
		setText(0, houseEntity.getAddress()+temString);//地理位置

		setText(1, houseEntity.getAddDate());//添加日期

		// A room value of 0 shows the unrestricted label; otherwise the number gets the room unit,
		// so 3 becomes 3室.
		if (houseEntity.getRoom()==0) {
			setText(2, "不限");
		}else {
			setText(2, houseEntity.getRoom()+"室");//室
		}

		setText(3, houseEntity.getPrice());//价格
	}


}
