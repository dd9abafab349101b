/*
 * Toggles the selection flag of the property type at the position the adapter reports. "N" becomes
 * "Y" and any other value becomes "N", then the list is pushed back to the adapter.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.adapter.LoupanTypeSelectListener;

final class HouseDetailInfoEditPropertyTypeItemListener  implements LoupanTypeSelectListener{
  final HouseDetailInfoEditPropertyTypeActivity activity;
  HouseDetailInfoEditPropertyTypeItemListener(HouseDetailInfoEditPropertyTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoupanTypeSelected(int position)
  {      
	  activity.choices.get(position).setSelected("N".equals(activity.choices.get(position).getSelected())?"Y":"N");
      activity.adapter.setItems(activity.choices);
  }
}
