/*
 * Sets the title bar's city text to the fragment's current city name when message 1 arrives; any
 * other message is ignored.
 */
package com.selvono.android.social.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.selvono.android.social.R;

	final class CityNameHandler extends Handler {
		
		private final HomeInformationFragment fragment;
		
		CityNameHandler(HomeInformationFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				((TextView)fragment.rootView.findViewById(R.id.current_city_name)).setText(fragment.currentCity.getName());
				break;
			}
		};
	};
