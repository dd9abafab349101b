/*
 * Shows the current user's prize page: a money amount passed in through launch, the user's
 * nickname and avatar, and the prize list requested from the message store. onCreate builds the
 * avatar image options, looks up the views and then calls loadPrizeInfo, which fills those views
 * and starts the request. The result is handled by PrizeMineCallback. reload repeats
 * loadPrizeInfo.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.PrizeGridAdapter;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyGridView;

import java.util.ArrayList;

public class PrizeMineActivity extends MBaseActivity implements View.OnClickListener {

	String money;
	UserPrize[] prizeArray;
	ArrayList<UserPrize> prizes;
	MyGridView prizeGrid;
	
	UserDetail userDetail;
	
	DisplayImageOptions imageOptions;
	
	 private ImageView avatarView;
	 private TextView nicknameText;
	 private TextView moneyText;
	 private Button backButton;
	 private TextView titleText4;
	
	 PrizeGridAdapter adapter;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// RGB_565 halves the bitmap memory compared with ARGB_8888. The avatar is cached on disc
		// and in memory, with placeholders while loading and on failure.
		imageOptions = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)
		.cacheOnDisc(true).cacheInMemory(true).showImageOnLoading(R.drawable.avatar_loading)
		.showImageOnFail(R.drawable.avatar_load_failed)
		.build();
		initViews();
		
		moneyText = (TextView) findViewById(R.id.mine_prize_collectcount);
		nicknameText = (TextView) findViewById(R.id.mine_prize_nickname);
		avatarView = (ImageView) findViewById(R.id.mine_prize_avatar);
		backButton = (Button) findViewById(R.id.actionbar_modify_button_left);
		titleText4 = (TextView) this.findViewById(R.id.actionbar_modify_text);
		
		// Must run after the lookups above, because loadPrizeInfo writes into moneyText,
		// nicknameText, avatarView and titleText4.
		loadPrizeInfo();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed has finished the activity, giving a push-right exit that
		// mirrors the push-left used by launch.
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
	}
	
	/**
	 * The money string travels as the "money" extra, which loadPrizeInfo reads back. That is the
	 * only way this screen gets the amount.
	 */
	public static void launch(Activity activity,String money) {
		Intent in = new Intent(activity,PrizeMineActivity.class);
		in.putExtra("money",money);
		activity.startActivity(in);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
	
	 
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_modify_button_left:
			onBackPressed();
			break;
		}

	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.prize_mine;
	}
	
	@Override
	protected final boolean isLoadingEnabled() {
		// Opts into the base class's loading display, which loadPrizeInfo starts with showLoading.
		return true;
	}
	
	@Override
	public final void reload() {
		// 显示加载界面
		showLoading();
		// Re-reads the intent extra and current user, then requests the prizes again through the
		// same callback.
		loadPrizeInfo();
	}
	
	/**
	 * Created with the activity when the activity is constructed, so every loadPrizes call reuses
	 * one callback that holds a reference to this screen.
	 */
	Callback<UserPrize> prizeCallback = new PrizeMineCallback(this);
	
	private void loadPrizeInfo() {
		showLoading();
		Intent in = getIntent();
		money = in.getStringExtra("money");
		// Nickname and avatar come from the account store's current user rather than from the
		// intent.
		userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();
		
		// The text is the money followed by the currency suffix resource. For "30", characters 0–2
		// get the light blue colour and the suffix range, from 2 to 2 plus its length, gets the
		// status text colour.
		SpannableString msp = new SpannableString(money + getResources().getString(R.string.yuan));
		msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_bg_lightblue)),0,money.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.status_text_color)),money.length(),(money + getString(R.string.yuan)).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		moneyText.setText(msp);
		titleText4.setText("我的奖品");
		nicknameText.setText(userDetail.getNickName());
		// The small-size URL of the user's icon is loaded into the avatar view with the options
		// built in onCreate.
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(userDetail.getIcon(), true), avatarView, imageOptions);
		
		// Asynchronous request whose result arrives in prizeCallback.
		ModelManager.getInstance().getMessageStore().loadPrizes(this, prizeCallback);
	}


}
