/*
 * Shows the profile of a user passed in the launching intent under "object": title, rounded
 * avatar, nickname, signature and counters, with the notification row, follow and post counts and
 * badges hidden when that user is not followed. The list under the "subscription" key is read from
 * ObjectFileStore in onCreate and written back under the same key in onBackPressed, so
 * subscriptionList is the state carried between the two. The follow button's clicks go to
 * SubscriptionAttentionClickListener, which receives this activity. The communication and message
 * rows both open SubscriptionCommunicaitonActivity for the same user, and launch opens this screen
 * for a result with request code 15102.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.provider.ObjectFileStore;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public class SubscriptionInfoActivity extends BaseActivity implements View.OnClickListener {

	Button backButton;
	private TextView titleView;
	
	CheckBox notifyCheckBox;
	LinearLayout notifyLayout;
	Button attentionButton;
	private LinearLayout communicationLayout,messageLayout;
	UserDetail userDetail;
	CaptchaProvider dataProvider;
	DisplayImageOptions avatarDisplayOptions;
	
	TextView nicknameView,userNameView,signatureView;
	TextView fansCountView,followCountView,postCountView;
	ImageView avatarView,vipIconView,levelIconView;
	
	Dialog progressDialog;
	/**
	 * Set in onCreate: stays 0 when the shown user is already followed, becomes 1 when not.
	 */
	int attentionState=0;
	/**
	 * Filled from the file store in onCreate and saved back on back press; it stays null if the
	 * read throws.
	 */
	ArrayList<UserDetail> subscriptionList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscrption_info);
		// launch stores the user under this same "object" key.
		userDetail=(UserDetail)this.getIntent().getExtras().getSerializable("object");
		UserDetail newUserInfo=ModelManager.getInstance().getSettingStore().findUser(userDetail.getUserID());
		if(userDetail==null)userDetail=newUserInfo;
		backButton=(Button)findViewById(R.id.TitleBack);
		titleView=(TextView)findViewById(R.id.TitleText);
		titleView.setText(userDetail.getNickName());
		backButton.setOnClickListener(this);
		avatarView=(ImageView)findViewById(R.id.info_avatar);
		nicknameView=(TextView)findViewById(R.id.info_nickname);
        userNameView=(TextView)findViewById(R.id.info_username);
        // Hidden but still filled in at the username line below, so it keeps its layout space.
        userNameView.setVisibility(View.INVISIBLE);
        // The corner radius is half the pixel size dip2px returns for 60; if it returns 120, the
        // radius is 60, which rounds a square avatar of that size into a circle.
        int img_corner = UIHelper.dip2px(this.getApplicationContext(), 60) / 2;
		// One default face drawable covers loading, an empty URL and a failed load; RGB_565 uses 2
		// bytes per pixel instead of the 4 of ARGB_8888.
		avatarDisplayOptions =new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.widget_dface)
				.showImageForEmptyUri(R.drawable.widget_dface)
				.showImageOnFail(R.drawable.widget_dface)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheInMemory()
				.displayer(new RoundedBitmapDisplayer(img_corner)).build();
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(userDetail.getIcon(), true), avatarView, avatarDisplayOptions, null);
		nicknameView.setText(userDetail.getNickName());
		userNameView.setText(getResources().getString(R.string.third_chat_name)+":"+userDetail.getUserName());
		signatureView=(TextView)findViewById(R.id.info_signature);
		signatureView.setText(userDetail.getSignature());
		
		fansCountView=(TextView)findViewById(R.id.info_fan_counts);
		followCountView=(TextView)findViewById(R.id.info_follow_counts);
		postCountView=(TextView)findViewById(R.id.info_post_counts);
		vipIconView=(ImageView)findViewById(R.id.info_vip_icon);
		levelIconView=(ImageView)findViewById(R.id.info_level_icon);
		notifyLayout=(LinearLayout)findViewById(R.id.info_notify_layout);
		attentionButton=(Button)findViewById(R.id.info_attention_btn);
		// Only the not-followed branch changes state: it sets attentionState to 1 and hides five
		// views, while the fans count stays visible in both cases.
		if(userDetail.isIsAttention()){
			attentionButton.setText("已关注");
		}else{
			attentionState=1;
			attentionButton.setText("关注");
			notifyLayout.setVisibility(View.GONE);
			followCountView.setVisibility(View.GONE);
			postCountView.setVisibility(View.GONE);
			vipIconView.setVisibility(View.GONE);
			levelIconView.setVisibility(View.GONE);
		}
		// A failed read is only printed, so the screen still opens and subscriptionList stays
		// null.
		try {
			subscriptionList = (ArrayList<UserDetail>) (new ObjectFileStore(
					this)).readObject("subscription");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		dataProvider=new CaptchaProvider(this);
		attentionButton.setOnClickListener(new SubscriptionAttentionClickListener(this));
		
		communicationLayout=(LinearLayout)findViewById(R.id.info_communication_layout);
		messageLayout=(LinearLayout)findViewById(R.id.info_message_layout);
		notifyCheckBox=(CheckBox)findViewById(R.id.info_notify_checkBox);
		notifyLayout.setOnClickListener(this);
		communicationLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
	}
	
	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.TitleBack:
			onBackPressed();
			break;
		// Tapping anywhere on the row flips the checkbox; the new state is not stored here.
		case R.id.info_notify_layout:
			if(notifyCheckBox.isChecked()){
				notifyCheckBox.setChecked(false);
			}else{
				notifyCheckBox.setChecked(true);
			}
			break;
		// Both the communication and the message row open the same screen for this user.
		case R.id.info_communication_layout:
			SubscriptionCommunicaitonActivity.start(this, userDetail);
			break;
		case R.id.info_message_layout:
			SubscriptionCommunicaitonActivity.start(this, userDetail);
			break;
		default:
			break;
		}
	}

	/**
	 * The title back button also routes here, so each back path through this method saves the list
	 * before the activity finishes.
	 */
	public void onBackPressed() {
		try {
			(new ObjectFileStore(this)).writeObject(
					"subscription",
					subscriptionList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Called after the write so the save has already run when the activity finishes.
		super.onBackPressed();
	}

	public static void launch(Activity acitivty,UserDetail user,boolean isClose){
		Intent intent = new Intent(acitivty, SubscriptionInfoActivity.class);
		intent.putExtra("object", user);
		intent.putExtra("isClose", isClose);
		acitivty.startActivityForResult(intent, 15102);
		UIHelper.animSwitchActivity(acitivty, AnimDisplayMode.PUSH_LEFT);
	}
}
