/*
 * Handles the AddressEntity that ReverseGeocodeTask posts with what 0, on the handler's thread. It
 * builds a one-line address, stores it in MapAddressActivity.address and shows it in addressText,
 * or shows a toast when nothing usable came back. Other message codes are ignored.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.util.UiUtils;

final class AddressResultHandler extends Handler{
	final MapAddressActivity activity;
	
	AddressResultHandler(MapAddressActivity addressActivity){
		activity = addressActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		 switch (msg.what) {
         //Geocoder逆地址解析结果处理
         case 0:
         	AddressEntity address = (AddressEntity) msg.obj;  
         	StringBuffer strbuf  = new StringBuffer();
         	// A part is appended only if it is neither null nor the literal text "null", and parts
         	// are joined with no separator; for example, province "A", a null city and route "B"
         	// give "AB".
         	if (address.getProvince()!=null&&!address.getProvince().equals("null")) {
         		strbuf.append(address.getProvince());
         	}
         	if (address.getCity()!=null&&!address.getCity().equals("null")) {
         		strbuf.append(address.getCity());
         	}
         	if (address.getRegion()!=null&&!address.getRegion().equals("null")) {
         		strbuf.append(address.getRegion());
         	}
         	if (address.getRoute()!=null&&!address.getRoute().equals("null")) {
         		strbuf.append(address.getRoute());
         	}
         	if (address.getStreet()!=null&&!address.getStreet().equals("null")) {
         		strbuf.append(address.getStreet());
         	}
         	// address is assigned even when it is empty, so an earlier value is replaced before
         	// the empty check runs.
         	activity.address = strbuf.toString();
         	if(activity.address == null || activity.address.equals("")){
         		UiUtils.showToastOnUiThread(activity, "转换地址为空");
         	}else{
         		activity.addressText.setText(activity.address);
         	}
             break;
     }
		
	}

}
