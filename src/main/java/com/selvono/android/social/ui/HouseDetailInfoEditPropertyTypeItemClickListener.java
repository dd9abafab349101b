/*
 * Toggles the tapped property type's selection flag and redraws the list. The position indexes
 * choices directly; "N" becomes "Y", and any other value, including null, becomes "N".
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

final class HouseDetailInfoEditPropertyTypeItemClickListener implements AdapterView.OnItemClickListener
{
  final HouseDetailInfoEditPropertyTypeActivity activity;
  HouseDetailInfoEditPropertyTypeItemClickListener(HouseDetailInfoEditPropertyTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {      
	  activity.choices.get(position).setSelected("N".equals(activity.choices.get(position).getSelected())?"Y":"N");
      activity.adapter.setItems(activity.choices);
  }
}
