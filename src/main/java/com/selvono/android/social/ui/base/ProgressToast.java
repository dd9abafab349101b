/*
 * Shows a progress message in an overlay window that takes no focus and no touches. The overlay is
 * kept in static fields, so all calls share one overlay. show builds it on first use or when
 * called from a different activity, then sets the message and makes it visible. hide only makes it
 * invisible and leaves it attached.
 */
package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;

public final class ProgressToast {
	private static LinearLayout container;
	private static View contentView = null;
	private static TextView messageView;
	
	private static void showView(Activity activity,String message){
		contentView = activity.getLayoutInflater().inflate(R.layout.toast_progress_message, null);
		messageView = (TextView) contentView.findViewById(R.id.message);
		if(message!=null){
			messageView.setText(message);
		}
		
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSPARENT);
		WindowManager windowManager = (WindowManager) activity
				.getSystemService(Activity.WINDOW_SERVICE);
		// On the first build there is no previous container; any failure to remove it is caught
		// and printed, so the build continues.
		try {
			windowManager.removeView(container);
		} catch (Exception e) {
			System.out
					.println(" View not attached to window manager");
		}
		container = new LinearLayout(activity);
		container.setOrientation(LinearLayout.HORIZONTAL);
		container.setGravity(android.view.Gravity.CENTER_VERTICAL);
		container.addView(contentView);
		// The container is added hidden; show makes it visible after setting the message.
		container.setVisibility(View.GONE);
		windowManager.addView(container, params);
		
	}
	
	public static void show(Activity activity, String message){
		if(container ==null){
			showView(activity,message);
		}else if(activity != (Activity) container.getContext()){
			container.setVisibility(View.GONE);
			showView(activity,message);
			
		}
		if(message!=null){
			messageView.setText(message);
		}
		container.setVisibility(View.VISIBLE);
		
	}
	public static void hide(){
		if(container !=null){
			container.setVisibility(View.GONE);
		}
	}
}
