/*
 * Crops the image named by the "imagePath" extra and hands off the result according to the "type"
 * extra. onCreate loads the bitmap asynchronously with a loading dialog already created. On
 * confirm, the cropped bitmap is either uploaded as the avatar or saved, with results going to
 * separate callback classes, and onDestroy releases both bitmaps.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.edmodo.cropper.CropImageView;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * 该类的功能：图片剪切界面。
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener {
	CropImageView cropView;
	private Button cancelButton;
	private Button confirmButton;
	ProgressBar progressBar;
	
	private int cropType;
	String imagePath;
	Bitmap sourceBitmap;
	private Bitmap croppedBitmap;
	Dialog loadingDialog;
	
	private Callback<Bitmap> loadCallback = new CropImageLoadCallback(this);
	private Callback<Void> saveCallback = new CropImageSaveCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_image);
		cropView = (CropImageView)findViewById(R.id.civ_cropper);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		progressBar = (ProgressBar) findViewById(R.id.pb_progress);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		loadingDialog = LoadingDialog.showWithResId(this, 
				R.string.crop_image_loading);
		
		// 初始化剪切界面
		Intent intent = getIntent();
		imagePath = intent.getStringExtra("imagePath");
		// Defaults to -1, which matches no branch in onClick, so only types 10000, 10001 and 10002
		// start any work after the dialog is shown.
		cropType = intent.getIntExtra("type", -1);
		
		AppUtils2.loadBitmapAsync(this, loadCallback, imagePath, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			onBackPressed();
			break;
		case R.id.btn_confirm:
			if (cropView != null) {
				croppedBitmap = cropView.getCroppedImage();
				loadingDialog.show();
				// Types 10000 and 10001 both upload the crop as the avatar. Only 10002 dismisses
				// the dialog here, and it saves the bitmap instead of uploading it.
				if (cropType == 10000) {
					ModelManager.getInstance().getAlbumStore()
							.uploadAvatar(this, saveCallback, croppedBitmap);
				}  else if (cropType == 10001) {
					ModelManager.getInstance().getAlbumStore()
							.uploadAvatar(this, saveCallback, croppedBitmap);
				}  else if (cropType == 10002) {
					loadingDialog.dismiss();
					AppUtils2.saveBitmapAsync(this, new CropImageResultCallback(this), croppedBitmap, this);
				}
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	protected void onDestroy() {
		// Each bitmap is recycled only if it is present and not already recycled, and then nulled.
		// This runs before super.onDestroy.
		if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}
		if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
			croppedBitmap.recycle();
			croppedBitmap = null;
		}
		System.gc();
		super.onDestroy();
	}
}
