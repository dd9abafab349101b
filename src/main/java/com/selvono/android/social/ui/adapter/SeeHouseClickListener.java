/*
 * Single click handler for the see-house list rows, choosing its action by the clicked view's id.
 * Contact, apply and map read the row position from the view's tag and index adapter.houses;
 * details reads the line id from the tag. Apply passes a RegisterCallback, so the row can show its
 * new state once registration finishes.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.BaseMapItemData;
import com.selvono.android.social.model.entity.SeeHouse;
import com.selvono.android.social.model.entity.SeeHouseLine;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.SeeHouseDetailActivity;
import com.selvono.android.social.ui.SeeHouseLineMapActivity;
import com.selvono.android.social.ui.SeeHouseRegisterActivity;

import java.util.ArrayList;
import java.util.List;

final class SeeHouseClickListener implements View.OnClickListener {

	final SeeHouseAdapter adapter;
	
	SeeHouseClickListener(SeeHouseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Stays -1 when the tag is missing or not an integer, and the contact and map branches
		// then do nothing.
		int position = -1;
		switch (v.getId()) {
		case R.id.btn_contact:
			// 即时咨询
			try {
				position = Integer.valueOf(v.getTag().toString());
			} catch (Exception e) {
			}
			if (position >= 0) {
				SeeHouse house = (SeeHouse) adapter.houses.get(position);
				SeeHouseConsultationActivity.start(adapter.activity, house);
			}

			break;
		case R.id.btn_apply:
			// 报名
			SeeHouse applyHouse = (SeeHouse) adapter.houses.get(Integer.valueOf(v.getTag().toString()));
			SeeHouseRegisterActivity.start(adapter.activity, 10, applyHouse.getLineId(), applyHouse.getDepartureTime(), 12, -1, new RegisterCallback(this, 
					applyHouse));
			break;
		case R.id.iv_map:
			// 看房路线地图
			try {
				position = Integer.valueOf(v.getTag().toString());
			} catch (Exception e) {
			}
			if (position >= 0) {
				String title=((SeeHouse)adapter.houses.get(position)).getLineName();
				List<SeeHouseLine> lineLoupans=((SeeHouse)adapter.houses.get(position)).getKanFangLineLoupans();
				List<BaseMapItemData> mapData=new ArrayList<BaseMapItemData>();
				// A null stop list shows a toast instead; a non-null empty list still opens the
				// map with no markers.
				if (lineLoupans!=null) {
					for (int i = 0; i < lineLoupans.size(); i++) {
						// Each stop becomes one marker with its latitude, longitude, id, the same
						// marker drawable, address, discount text, image and name.
						BaseMapItemData item=new BaseMapItemData();
						SeeHouseLine loupan=lineLoupans.get(i);
						item.douLatitude=loupan.getLat();
						item.douLongtitude=loupan.getLng();
						try {
							// A loupan id that does not parse as an integer leaves LoupanId as the
							// new item already had it.
							item.LoupanId=Integer.valueOf(loupan.getLoupanId());
						} catch (Exception e) {
						}
						item.markerDrawable=adapter.activity.getResources().getDrawable(2130839577);
						item.strAddress=loupan.getAddress();
						item.strContent=loupan.getDiscount();
						item.strImagePath=loupan.getLoupanImage();
						item.strTitle=loupan.getLoupanName();
						mapData.add(item);
					}
					SeeHouseLineMapActivity.start(adapter.activity, title, mapData);
				}else {
					UiUtils.showToastOnUiThread(adapter.activity, "没有楼盘信息，请联系客服");
				}
			}
			break;
		case R.id.btn_more:
			// 查看详情
			SeeHouseDetailActivity.start(adapter.activity, v.getTag().toString());
			break;
		default:
			break;
		}
	}
}
