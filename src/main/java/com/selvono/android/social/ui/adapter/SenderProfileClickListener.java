/*
 * Opens the profile of the user named in a chat message. It reads "UserId" from the message
 * content as JSON, then shows the cached user details if the user is found, or else launches the
 * profile screen by numeric id.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.NearBuyHousePersonInfoActivity;
import com.selvono.android.social.ui.entity.ChatEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 
 * 用户资料点击事件
 */
final class SenderProfileClickListener implements OnClickListener {

	final ChatAdapter adapter;

	SenderProfileClickListener(
			ChatAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	final public void onClick(View v) {
		ChatEntity entity = (ChatEntity)v.getTag();

		String content = entity.getChat().getContent();
		JSONTokener jsonTokener = new JSONTokener(content);
		String userId = "";
		JSONObject jsonObject = null;
		// If the content is not valid JSON or has no "UserId", the stack trace is printed and
		// userId stays empty.
		try {
			jsonObject = (JSONObject) jsonTokener.nextValue();
			userId = jsonObject.getString("UserId");
		} catch (JSONException e) {

			e.printStackTrace();
		}
		
		
		UserDetail user =  ModelManager.getInstance().getSettingStore().findUser(userId);
		if (user != null) {
		// 构建跳转
			user.setDistance(-1.0);
			user.setIsFriends(true);
			Intent intent = new Intent(adapter.context, NearBuyHousePersonInfoActivity.class);
			intent.putExtra("UserDetail", user);
			intent.putExtra("title", "详细资料");
			adapter.context.startActivity(intent);
			
		} else {
			// The context must be an Activity, and Integer.valueOf throws NumberFormatException
			// unless userId is a decimal integer, including the empty string left by a parse
			// failure.
			NearBuyHousePersonInfoActivity.launchById((Activity) adapter.context, Integer.valueOf(userId).intValue());
		}
	}


}
