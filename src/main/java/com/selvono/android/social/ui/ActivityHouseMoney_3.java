/*
 * Shows the user's own items page for a JiFenDetail passed in the intent: the score, the nickname,
 * and an icon loaded through the universal image loader. start() is the entry point. It stores the
 * detail and the sign-in day count under the keys onCreate reads back, then plays the push-left
 * transition. The prize-center tap forwards the same detail and day count to
 * ActivityPrizeCenter_2, and back plays push-right.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.JiFenDetail;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public class ActivityHouseMoney_3 extends Activity implements View.OnClickListener {

	private View contentView;
	private TextView backButton;
	private TextView titleText;
	private TextView scoreText;
	private TextView nickNameText;
	private ImageView iconView;
	private TextView prizeCenterButton;
	private JiFenDetail jiFenDetail;
	private int signDay;

	/**
	 * prizes starts empty and is not filled anywhere in this class.
	 */
	private ArrayList<UserPrize> prizes = new ArrayList<UserPrize>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.housemoney_3);
		scoreText = (TextView) findViewById(R.id.text_juhui_score);
		nickNameText = (TextView) findViewById(R.id.text_my_score);

		iconView = (ImageView) findViewById(R.id.user_icon);
		prizeCenterButton = (TextView) findViewById(R.id.text_prize_center);
		contentView = findViewById(R.id.layout_juhui_prize);
		contentView.setVisibility(View.VISIBLE);
		prizeCenterButton.setOnClickListener(this);

		backButton = (TextView) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.head_subject);
		titleText.setText("我的宝贝");

		jiFenDetail = (JiFenDetail) getIntent().getSerializableExtra(
				"JiFenDetail");
		// This falls back to -1 when "inSinDay" was not set. The value is never displayed and is
		// only forwarded to the prize center.
		signDay = getIntent().getIntExtra("inSinDay", -1);

		// options is assigned here, before displayImage reads it, even though the field is
		// declared further down. One drawable covers loading, an empty URL and failure, so the
		// icon slot always shows something. RGB_565 uses two bytes per pixel instead of four.
		options = new DisplayImageOptions.Builder()// 显示图片
				.showStubImage(R.drawable.empty_photo)// 设置下载过程中的默认图片
				.showImageForEmptyUri(R.drawable.empty_photo)// 设置url为空的时候的默认图片
				.showImageOnFail(R.drawable.empty_photo)// 设置加载错误的时候的默认图片
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();// 创建配置过的DisplayImageOption对象

		// jiFenDetail is used here without a null check, so this screen needs start() to have put
		// a non-null detail into the intent.
		scoreText.setText(new StringBuilder(String.valueOf(jiFenDetail.getScore())).toString());
		nickNameText.setText(jiFenDetail.getNickName());
		// The icon URL passes through UIHelper.getSmallUrl before loading, and the loader applies
		// the options built above.
		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(jiFenDetail.getIcon(), true), iconView,
				options);
	}

	DisplayImageOptions options;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	/**
	 * Entry point for this screen. The extra keys written here must match the ones onCreate reads
	 * exactly, including the "inSinDay" spelling.
	 */
	public static void start(Activity activity, JiFenDetail jifenDetail,
			int signDay) {
		Intent intent = new Intent(activity, ActivityHouseMoney_3.class);
		intent.putExtra("JiFenDetail", jifenDetail);
		intent.putExtra("inSinDay", signDay);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_prize_center:
			// This null check mirrors the one in the points mall, though onCreate has already
			// dereferenced the detail by the time a click can arrive.
			if (jiFenDetail != null) {
				ActivityPrizeCenter_2.start(this,
						new StringBuilder(String.valueOf(jiFenDetail.getScore())).toString(),
						jiFenDetail, signDay);
			}
			break;
		case R.id.button_back:
			onBackPressed();
			break;
		}
	}
}
