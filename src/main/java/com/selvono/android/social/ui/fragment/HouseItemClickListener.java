package com.selvono.android.social.ui.fragment;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.ui.plugin.circle.CircleDetailActivity;

/**
 * Copies the clicked House into a CircleHouseEntity and opens its detail screen.
 */
final class HouseItemClickListener
implements AdapterView.OnItemClickListener
{

  final FragmentCircleOwner owner;

  HouseItemClickListener(FragmentCircleOwner owner)
  {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // position is used directly as the houseList index. This only matches if the list has no
    // header rows.
    House house = owner.houseList.get(position);
    if (house != null) {
      CircleHouseEntity entity = new CircleHouseEntity();
      // a distance that is not a number is sent as 0
      int distance = 0;
      try {
        distance = Integer.valueOf(house.getDistance()).intValue();
      }
      catch (Exception e)
      {
      }
      entity.setDistance(distance);

      entity.setDistrictId(house.getDistrictId());
      entity.setDistrictName(house.getDistrictName());
      entity.setIsAttention(house.isIsAttention());
      entity.setLoupanId(house.getLoupanId());
      entity.setLoupanImage(house.getLoupanImage());
      // The name may contain HTML. fromHtml strips tags and decodes entities, and + "" turns the
      // result into a plain String; "A&amp;B" becomes "A&B".
      entity.setLoupanName(Html.fromHtml(house.getLoupanName()) + "");
      entity.setSaleStatusId(house.getSaleStatusId());
      entity.setSaleStatusName(house.getSaleStatusName());
      CircleDetailActivity.launch(owner.activity, entity);
    }
  }
}
