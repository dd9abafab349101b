/*
 * Lets the user pick a new portrait from the gallery or the camera, crop it in CropImageActivity
 * and see the cropped image in the portrait view. The intent supplies socialId and a type. A
 * nonzero type shows the loading dialog and asks the data cache to fetch the user profile, whose
 * result goes to userCallback. Clicks on the portrait, back view and submit button all go to one
 * ChangeUserPortraitClickListener. onActivityResult chains the steps: a gallery or camera result
 * starts the crop under request 10051, and the crop result sets portraitPath and updates the
 * image.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChangeUserPortraitActivity extends BaseFragmentActivity {

	/** 帐号ID **/
	String socialId;
	/**
	 * A nonzero value makes onCreate fetch the profile. Zero, which is also the default when the
	 * extra is absent, skips that fetch.
	 */
	int type;

	/** 用户头像 **/
	ImageView portraitView;
	/** 返回视图 **/
	private View backView;
	/** 标题视图 **/
	private TextView titleView;
	/** 提交按钮 **/
	private Button submitButton;
	/** 用户姓名 **/
	EditText inputView;

	/** 摄影机位置 **/
	Uri cameraUri;

	private DisplayImageOptions displayOptions;

	private ImageLoader imageLoader;

	/** 进度对话框 **/
	Dialog uploadDialog;

	/** 加载进度 **/
	Dialog loadingDialog;

	/** 用户头像地址 **/
	String portraitPath;

	private Callback<User> userCallback = new ChangeUserPortraitCallback(this);

	Callback<LoginWrapper> loginCallback = new ChangeUserPortraitSaveCallback(
			this);

	private View.OnClickListener clickListener = new ChangeUserPortraitClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_portrait_layout);
		backView = findViewById(R.id.tv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		portraitView = (ImageView) findViewById(R.id.iv_user_portrait);
		inputView = (EditText) findViewById(R.id.ev_user_nickname);
		submitButton = (Button) findViewById(R.id.btn_submit);
		titleView.setText(R.string.btn_change_avatar);

		imageLoader = ImageLoader.getInstance();

		portraitView.setOnClickListener(clickListener);
		backView.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);

		// Loading, an empty URI and a failure all fall back to default_portrait. RGB_565 uses two
		// bytes per pixel instead of four, and cacheOnDisc keeps downloaded images on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_portrait)
				.showImageForEmptyUri(R.drawable.default_portrait)
				.showImageOnFail(R.drawable.default_portrait)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc().build();

		// Both dialogs are built once here and kept in fields. loadingDialog.show is called only
		// when a profile fetch starts.
		uploadDialog = LoadingDialog.showWithResId(this, R.string.uploading);
		loadingDialog = LoadingDialog
				.showWithResId(this, R.string.common_loading);
		Intent starter = getIntent();
		socialId = starter.getStringExtra("socialId");
		type = starter.getIntExtra("type", 0);
		if (type != 0) {
			loadingDialog.show();
			ModelManager
					.getInstance()
					.getDataCache()
					.fetchUserProfile(userCallback, this, type);
		}
	}

	/** 头像来源菜单项（id 与名称） **/
	static List<HashMap<String, String>> getPhotoSourceItems(
			ChangeUserPortraitActivity activity) {
		// Builds two entries in a fixed order, taking photos first and then selecting photos. Each
		// entry is a map holding an "id" stored as a string and a localised "name". Each call
		// returns a new list.
		List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> firstItem = new HashMap<String, String>();
		firstItem.put("id", "2131230784");
		firstItem.put("name", activity.getResources().getString(R.string.take_photos));
		HashMap<String, String> secondItem = new HashMap<String, String>();
		secondItem.put("id", "2131230786");
		secondItem.put("name", activity.getResources().getString(R.string.select_photos));
		items.add(firstItem);
		items.add(secondItem);
		return items;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_main_out);
	}

	/**
	 * 加载用户头像
	 */
	final void displayPortrait(String portrait, ImageView targetView) {
		// imageLoader is set in onCreate, so this check only matters for a call made before that.
		if (imageLoader != null) {
			imageLoader.displayImage(portrait, targetView, displayOptions, null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 从相册选择
		case 10010:
			// A cancelled pick or a result with no data ends the method here. Returning instead of
			// breaking skips nothing, because the switch is the last statement.
			if (resultCode != RESULT_OK || data == null) {
				return;
			}
			Uri uri = data.getData();
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
			String path = null;
			if (cursor != null) {
				int index = cursor.getColumnIndex(proj[0]);
				String string = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
				if (!TextUtils.isEmpty(string)) {
					uri = Uri.parse("file://" + string);
					path = uri.toString();
				} else {
					path = uri.toString();
				}
				cursor.close();
			} else {
				path = uri.toString();
			}
			if (path != null) {
				// The crop request carries the image path and type 10002, and it reports back
				// under request 10051, which is handled below.
				Intent crop = new Intent(this, CropImageActivity.class);
				crop.putExtra("imagePath", path);
				crop.putExtra("type", 10002);
				startActivityForResult(crop, 10051);
				// Only the gallery branch applies the push-left transition; the camera branch
				// starts the crop without it.
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			} else {
				UiUtils.showToastResId(this, R.string.choose_image_failed);
			}
			break;
		// 拍照
		case 10011:
			// This branch needs cameraUri to be set before the capture. If the URI is null or the
			// capture is cancelled, nothing happens.
			if (resultCode == RESULT_OK && cameraUri != null) {
				Intent crop = new Intent(this, CropImageActivity.class);
				crop.putExtra("imagePath", cameraUri.toString());
				crop.putExtra("type", 10002);
				startActivityForResult(crop, 10051);
			}
			break;
		// 裁剪完成
		case 10051:
			if (resultCode != RESULT_OK) {
				return;
			}
			if (data != null) {
				// The URI string of the cropped image is kept in portraitPath and also shown in
				// portraitView. If data is null, both stay unchanged.
				uri = data.getData();
				portraitPath = uri.toString();
				displayPortrait(uri.toString(), portraitView);
			}
			break;
		default:
			break;
		}
	}
}
