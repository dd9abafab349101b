/*
 * Reverse-geocodes the map center each time a touch ends, and returns false so the touch still
 * reaches the map's own handling.
 */
package com.selvono.android.social.ui;

import android.view.MotionEvent;
import android.view.View;

final class MapTouchUpListener  implements View.OnTouchListener{
	
	final MapAddressActivity activity;
	
	MapTouchUpListener(MapAddressActivity addressActivity){
		activity = addressActivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
	   if(event.getAction() == MotionEvent.ACTION_UP){
			MapAddressActivity.reverseGeocodeCenter(activity);
       }
       return false;
	}

}
