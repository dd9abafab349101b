package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public class NearSayHelloActivity extends BaseActivity implements
		View.OnClickListener {

	static Handler handler = null;
	private TextView backView, titleView;
	LinearLayout hintLayout;
	private Button buyHouseButton;
	TextView hintText;
	ImageView iconView;
	DisplayImageOptions displayOptions;
	private GreetUpdateReceiver greetReceiver;
	int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.near_say_hello);
		backView = (TextView) findViewById(R.id.actionTopLeft);
		titleView = (TextView) findViewById(R.id.actionTopTitle);

		backView.setText(R.string.back);
		titleView.setText(R.string.title_near_greet);
		backView.setOnClickListener(this);
		hintLayout = (LinearLayout) findViewById(R.id.nearSayHelloHintLayout);
		hintLayout.setOnClickListener(this);
		buyHouseButton = (Button) findViewById(R.id.nearSayHelloBuyHouseButton);
		buyHouseButton.setOnClickListener(this);
		hintText = (TextView) findViewById(R.id.nearSayHelloHintText);
		iconView = (ImageView) findViewById(R.id.nearSayHelloIcon);
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_avatar_large)
				.showImageForEmptyUri(R.drawable.default_avatar_large)
				.showImageOnFail(R.drawable.default_avatar_large)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new RoundedBitmapDisplayer(6)).cacheOnDisc().build();
		greetReceiver = new GreetUpdateReceiver();
		IntentFilter filter = new IntentFilter("ACTION_NAME_IM_SAY_HELLO");
		this.registerReceiver(greetReceiver, filter);

		handler = new NearSayHelloHandler(this);
	}

	@Override
	protected void onResume() {
		count = ModelManager.getInstance().getCacheStore()
				.getUnreadChats("ACTION_NAME_IM_SAY_HELLO").size();
		if (count > 0) {
			hintLayout.setVisibility(View.VISIBLE);
			hintText.setText("你收到" + count + "个打招呼信息");
			List<Chat> sayChats = ModelManager.getInstance().getCacheStore()
					.getChats("ACTION_NAME_IM_SAY_HELLO");
			if (sayChats != null && !sayChats.isEmpty()) {
				ImageLoader.getInstance().displayImage(
						UIHelper.getSmallUrl(sayChats.get(0).getIcon(), true),
						iconView, displayOptions, null);
			}
		} else {
			hintLayout.setVisibility(View.INVISIBLE);
		}
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.actionTopLeft:
			onBackPressed();
			break;
		case R.id.nearSayHelloHintLayout:
			Intent intent = new Intent(NearSayHelloActivity.this,
					NearSayHelloListActivity.class);
			intent.putExtra("count", count);
			startActivity(intent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		case R.id.nearSayHelloBuyHouseButton:
			startActivity(new Intent(this, NearBuyHouseActivity.class));
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (greetReceiver != null) {
			unregisterReceiver(greetReceiver);
		}
		super.onDestroy();
	}

	public static class GreetUpdateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("ACTION_NAME_IM_SAY_HELLO")) {
				NearSayHelloRefreshThread thread = new NearSayHelloRefreshThread();

				thread.start();

			}

		}
	}

}
