/*
 * Shows a property agent's profile from the EsfJJRListEntity passed as the "data" extra and lets
 * the user chat with or call that agent. open() puts the entity in the intent and plays the
 * push-left animation; onCreate fills the views from it and loads the avatar through the shared
 * ImageLoader. If the extra is missing, the views keep their layout defaults and the chat and
 * phone clicks do nothing.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfJJRListEntity;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class EsfPropertyConsultantInfoActivity extends Activity implements
		OnClickListener {

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private TextView headerTitle;
	private ImageView avatarView;
	private TextView nameView;
	private TextView companyView;
	private TextView phoneView;
	private TextView enrolnView;
	private TextView experienceView;
	private ImageView levelView;
	private Button consultButton;
	private EsfJJRListEntity agentEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.esf_property_consultant_info_activity);

		imageLoader = ImageLoader.getInstance();
		// The head icon stands in while loading, for an empty URI and on failure; RGB_565 uses 2
		// bytes per pixel instead of 4, and the image is cached both on disc and in memory.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.icon_head)
				// 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.icon_head)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.icon_head)
				// 设置图片加载/解码过程中错误时候显示的图片
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				// 完全按指定大小显示
				.cacheOnDisc()// 设置下载的图片是否缓存在SD卡中
				.cacheInMemory()// 设置下载的图片是否缓存在内存中
				.build();// 构建完成

		findViewById(R.id.ht_btn_back).setOnClickListener(this);
		headerTitle = (TextView) findViewById(R.id.ht_tv_title);
		headerTitle.setText(R.string.esf_easy_consultation);
		avatarView = (ImageView) findViewById(R.id.headImageView);
		nameView = (TextView) findViewById(R.id.nameTextView);
		companyView = (TextView) findViewById(R.id.companyNameTextView);
		phoneView = (TextView) findViewById(R.id.phoneTextVeiw);
		experienceView = (TextView) findViewById(R.id.experienceTextView);
		enrolnView = (TextView) findViewById(R.id.enrolnCodeTextView);
		levelView = (ImageView) findViewById(R.id.esf_level_imageview);
		consultButton = (Button) findViewById(R.id.esf_im_button);
		consultButton.setOnClickListener(this);
		phoneView.setOnClickListener(this);
		agentEntity = (EsfJJRListEntity) getIntent().getSerializableExtra(
				"data");
		if (agentEntity != null) {
			imageLoader.displayImage(UIHelper.getSmallUrl(
					agentEntity.getPicture(), true), avatarView, displayOptions);
			nameView.setText(agentEntity.getEnrolnName());
			companyView.setText(agentEntity.getCompany());
			phoneView.setText(agentEntity.getTEl());
			// Concatenating with "" forces setText(CharSequence); a bare int would go to
			// setText(int), which looks up a string resource by that number.
			experienceView.setText(agentEntity.getExperience() + "");
			// The level image is always set to level 5; no field of the entity is read for it.
			levelView.setImageLevel(5);

		}

	}

	public static void open(Activity context, EsfJJRListEntity data) {
		Intent intent = new Intent(context,
				EsfPropertyConsultantInfoActivity.class);
		intent.putExtra("data", data);
		context.startActivity(intent);

		UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ht_btn_back:
			finish();
			// The same PUSH_LEFT_ENTER mode as open() is applied after finish().
			UIHelper.animSwitchActivity(this,
					AnimDisplayMode.PUSH_LEFT_ENTER);
			break;
		case R.id.esf_im_button:// 聊天
			if (agentEntity == null)
				break;
			// The chat target is built from the agent's picture, name and LbUserId, and the chat
			// opens with a fixed greeting text.
			PropertyConsultant consultant = new PropertyConsultant();
			consultant.setIcon(agentEntity.getPicture());
			consultant.setNickName(agentEntity.getEnrolnName());
			consultant.setUserId(agentEntity.getLbUserId());
			UiUtils.startChatWithUser(this, "我正在关注你们的房子",
					consultant.getUserDetail(), null);
			break;
		case R.id.phoneTextVeiw:
			if (agentEntity != null)
				UiUtils.showCallDialog(this, agentEntity.getTEl());
			break;
		default:
			break;
		}

	}

}
